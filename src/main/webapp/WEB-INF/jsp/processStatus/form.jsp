<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Status de processo</title></head>
<body>
<h2>Status de processo</h2>
<html:form action="/processStatus" method="post">
<logic:empty name="processStatusForm" property="id"><input type="hidden" name="method" value="create"/></logic:empty>
<logic:notEmpty name="processStatusForm" property="id"><input type="hidden" name="method" value="update"/><html:hidden property="id"/></logic:notEmpty>
<html:hidden property="idCompany"/>
<table>
<tr><td>Nome</td><td><html:text property="name"/></td></tr>
<tr><td>Descrição</td><td><html:text property="description"/></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
<p><a href="processStatus.do?method=list">Voltar</a></p>
</body>
</html>
