<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Empresa</title></head>
<body>
<h2>Empresa</h2>
<html:form action="/company" method="post" enctype="multipart/form-data">
<logic:empty name="companyForm" property="id"><input type="hidden" name="method" value="create"/></logic:empty>
<logic:notEmpty name="companyForm" property="id"><input type="hidden" name="method" value="update"/><html:hidden property="id"/></logic:notEmpty>
<table>
<tr><td>Nome</td><td><html:text property="name"/></td></tr>
<tr><td>Descrição</td><td><html:text property="description"/></td></tr>
<tr><td>Logotipo</td><td><html:file property="logo"/></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
<p><a href="company.do?method=list">Voltar</a></p>
</body>
</html>
