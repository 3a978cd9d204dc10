<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Empresas</title></head>
<body>
<h2>Empresas</h2>
<logic:present name="error" scope="request"><p class="erro"><bean:message name="error" scope="request"/></p></logic:present>
<table border="1">
<tr><th>Nome</th><th>Descrição</th><th></th></tr>
<logic:iterate id="c" name="listCompany" scope="request">
<tr>
<td><bean:write name="c" property="name"/></td>
<td><bean:write name="c" property="description" ignore="true"/></td>
<td><a href="company.do?method=prepareUpdate&amp;id=${c.id}">Editar</a>
 | <a href="company.do?method=prepareCopy&amp;id=${c.id}">Copiar</a>
 | <a href="company.do?method=remove&amp;id=${c.id}">Remover</a></td>
</tr>
</logic:iterate>
</table>
<p><a href="company.do?method=prepareCreate">Nova empresa</a> | <a href="portal.do?method=parameter">Menu</a></p>
</body>
</html>
