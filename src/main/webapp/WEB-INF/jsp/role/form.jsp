<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Papel</title></head>
<body>
<h2>Papel</h2>
<html:form action="/role" method="post">
<logic:empty name="roleForm" property="id"><input type="hidden" name="method" value="create"/></logic:empty>
<logic:notEmpty name="roleForm" property="id"><input type="hidden" name="method" value="update"/><html:hidden property="id"/></logic:notEmpty>
<html:hidden property="idCompany"/>
<table>
<tr><td>Nome</td><td><html:text property="name"/></td></tr>
<tr><td>Descrição</td><td><html:text property="description"/></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
<p><a href="role.do?method=list">Voltar</a></p>
</body>
</html>
