<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Formulário</title></head>
<body>
<h2>Formulário</h2>
<html:form action="/grupo">
<input type="hidden" name="metodo" value="saveForm"/>
<html:hidden property="id"/>
<html:hidden property="idForm"/>
<table>
<tr><td>Id</td><td><bean:write name="grupoForm" property="idForm"/></td></tr>
<tr><td>Nome</td><td><html:text property="nome"/></td></tr>
<tr><td>Link</td><td><html:text property="link" size="50"/></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
<p><a href="grupo.do?metodo=listarForms&amp;id=${grupoForm.id}">Voltar</a></p>
</body>
</html>
