<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Grupo de processos</title></head>
<body>
<h2>Grupo de processos</h2>
<html:form action="/processGroup" method="post">
<logic:empty name="processGroupForm" property="id"><input type="hidden" name="method" value="create"/></logic:empty>
<logic:notEmpty name="processGroupForm" property="id"><input type="hidden" name="method" value="update"/><html:hidden property="id"/></logic:notEmpty>
<html:hidden property="idCompany"/>
<table>
<tr><td>Nome</td><td><html:text property="name"/></td></tr>
<tr><td>Descrição</td><td><html:text property="description"/></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
<p><a href="processGroup.do?method=list">Voltar</a></p>
</body>
</html>
