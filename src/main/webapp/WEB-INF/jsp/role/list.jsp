<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Papéis</title></head>
<body>
<h2>Papéis</h2>
<logic:present name="error" scope="request"><p class="erro"><bean:message name="error" scope="request"/></p></logic:present>
<form action="role.do" method="get">
<input type="hidden" name="method" value="filter"/>
Empresa: <select name="idCompany" onchange="this.form.submit()">
<option value="-1">Todas</option>
<logic:iterate id="c" name="listCompany" scope="request">
<option value="${c.id}" ${c.id == sessionScope.idCompany ? 'selected="selected"' : ''}><bean:write name="c" property="name"/></option>
</logic:iterate>
</select>
<noscript><input type="submit" value="Filtrar"/></noscript>
</form>
<table border="1">
<tr><th>Nome</th><th>Descrição</th><th></th></tr>
<logic:iterate id="o" name="listRole">
<tr>
<td><bean:write name="o" property="name"/></td>
<td><bean:write name="o" property="description" ignore="true"/></td>
<td><a href="role.do?method=prepareUpdate&amp;id=${o.id}">Editar</a>
 | <a href="role.do?method=remove&amp;id=${o.id}">Remover</a></td>
</tr>
</logic:iterate>
</table>
<p><a href="role.do?method=prepareCreate&amp;idCompany=${sessionScope.idCompany}">Novo papel</a> | <a href="portal.do?method=parameter">Menu</a></p>
</body>
</html>
