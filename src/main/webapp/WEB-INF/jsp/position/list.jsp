<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Cargos</title></head>
<body>
<h2>Cargos</h2>
<logic:present name="error" scope="request"><p class="erro"><bean:message name="error" scope="request"/></p></logic:present>
<form action="organisation.do" method="get">
<input type="hidden" name="method" value="filter"/>
<input type="hidden" name="redirect" value="position"/>
Empresa: <select name="idCompany" onchange="this.form.submit()">
<option value="-1">Selecione...</option>
<logic:iterate id="c" name="listCompany" scope="request">
<option value="${c.id}" ${c.id == sessionScope.idCompany ? 'selected="selected"' : ''}><bean:write name="c" property="name"/></option>
</logic:iterate>
</select>
<noscript><input type="submit" value="Filtrar"/></noscript>
</form>
<form action="organisation.do" method="get">
<input type="hidden" name="method" value="filter"/>
<input type="hidden" name="redirect" value="position"/>
Área: <select name="idArea" onchange="this.form.submit()">
<option value="-1">Selecione...</option>
<logic:iterate id="a" name="listaArea" scope="request">
<option value="${a.id}" ${a.id == sessionScope.idArea ? 'selected="selected"' : ''}><bean:write name="a" property="name"/></option>
</logic:iterate>
</select>
<noscript><input type="submit" value="Filtrar"/></noscript>
</form>
<table border="1">
<tr><th>Nome</th><th>Descrição</th><th></th></tr>
<logic:iterate id="p" name="listPosition" scope="session">
<tr>
<td><bean:write name="p" property="name"/></td>
<td><bean:write name="p" property="description" ignore="true"/></td>
<td><a href="position.do?method=prepareUpdate&amp;id=${p.id}">Editar</a>
 | <a href="position.do?method=prepareAssignRole&amp;id=${p.id}&amp;idCompany=${sessionScope.idCompany}">Papéis</a>
 | <a href="position.do?method=remove&amp;id=${p.id}">Remover</a></td>
</tr>
</logic:iterate>
</table>
<logic:present name="idArea" scope="session">
<p><a href="position.do?method=prepareCreate&amp;idArea=${sessionScope.idArea}">Novo cargo</a></p>
</logic:present>
<p><a href="portal.do?method=parameter">Menu</a></p>
</body>
</html>
