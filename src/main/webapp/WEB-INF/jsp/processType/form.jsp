<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Tipo de processo</title></head>
<body>
<h2>Tipo de processo</h2>
<html:form action="/processType" method="post">
<logic:empty name="processTypeForm" property="id"><input type="hidden" name="method" value="create"/></logic:empty>
<logic:notEmpty name="processTypeForm" property="id"><input type="hidden" name="method" value="update"/><html:hidden property="id"/></logic:notEmpty>
<table>
<tr><td>Nome</td><td><html:text property="name"/></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
<p><a href="processType.do?method=list">Voltar</a></p>
</body>
</html>
