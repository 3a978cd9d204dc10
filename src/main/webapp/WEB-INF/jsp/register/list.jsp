<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Registros da qualidade</title></head>
<body>
<h2>Registros da qualidade</h2>
<form action="register.do" method="get">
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
<tr><th>Código</th><th>Nome</th><th>Descrição</th><th>Acesso</th><th>Indexação</th><th>Arquivo</th><th>Local</th><th>Inativo</th><th>Descarte</th><th>Proteção</th><th></th></tr>
<logic:iterate id="o" name="listRegister" scope="session">
<tr>
<td><bean:write name="o" property="code" ignore="true"/></td>
<td><bean:write name="o" property="name"/></td>
<td><bean:write name="o" property="description" ignore="true"/></td>
<td><bean:write name="o" property="access" ignore="true"/></td>
<td><bean:write name="o" property="index" ignore="true"/></td>
<td><bean:write name="o" property="file" ignore="true"/></td>
<td><bean:write name="o" property="local" ignore="true"/></td>
<td><bean:write name="o" property="inactive" ignore="true"/></td>
<td><bean:write name="o" property="discarding" ignore="true"/></td>
<td><bean:write name="o" property="protecao" ignore="true"/></td>
<td><a href="register.do?method=prepareUpdate&amp;id=${o.id}">Editar</a>
 | <a href="register.do?method=remove&amp;id=${o.id}">Remover</a></td>
</tr>
</logic:iterate>
</table>
<p><a href="register.do?method=prepareCreate&amp;idCompany=${sessionScope.idCompany}">Novo registro</a> | <a href="portal.do?method=parameter">Menu</a></p>
</body>
</html>
