<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Modelo de documento</title></head>
<body>
<h2>Modelo de documento</h2>
<html:form action="/template" method="post" enctype="multipart/form-data">
<logic:empty name="templateForm" property="id"><input type="hidden" name="method" value="create"/></logic:empty>
<logic:notEmpty name="templateForm" property="id"><input type="hidden" name="method" value="update"/><html:hidden property="id"/></logic:notEmpty>
<html:hidden property="idCompany"/>
<html:hidden property="idProcessType"/>
<table>
<tr><td>Nome</td><td><html:text property="name"/></td></tr>
<tr><td>Descrição</td><td><html:text property="description"/></td></tr>
<logic:empty name="templateForm" property="id"><tr><td>Arquivo</td><td><html:file property="file"/></td></tr></logic:empty>
</table>
<html:submit value="Salvar"/>
</html:form>
<p><a href="template.do?method=list">Voltar</a></p>
</body>
</html>
