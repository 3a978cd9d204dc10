<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Papéis do cargo</title></head>
<body>
<h2>Papéis do cargo <bean:write name="positionForm" property="name" scope="session" ignore="true"/></h2>
<table border="1">
<tr><th>Papel</th><th></th></tr>
<logic:iterate id="r" name="listRoleByPosition" scope="request">
<tr>
<td><bean:write name="r" property="name"/></td>
<td><a href="assignRolePosition.do?method=removeRole&amp;idRole=${r.id}">Remover</a></td>
</tr>
</logic:iterate>
</table>
<form action="assignRolePosition.do" method="post">
<input type="hidden" name="method" value="addRole"/>
<select name="idRoleList">
<logic:iterate id="r" name="listRole" scope="request">
<option value="${r.id}"><bean:write name="r" property="name"/></option>
</logic:iterate>
</select>
<input type="submit" value="Adicionar papel"/>
</form>
<p><a href="position.do?method=filter">Voltar</a></p>
</body>
</html>
