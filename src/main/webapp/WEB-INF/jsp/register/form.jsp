<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Registro da qualidade</title></head>
<body>
<h2>Registro da qualidade</h2>
<html:form action="/register" method="post">
<logic:empty name="registerForm" property="id"><input type="hidden" name="method" value="create"/></logic:empty>
<logic:notEmpty name="registerForm" property="id"><input type="hidden" name="method" value="update"/><html:hidden property="id"/></logic:notEmpty>
<html:hidden property="idCompany"/>
<table>
<tr><td>Código</td><td><html:text property="code"/></td></tr>
<tr><td>Nome</td><td><html:text property="name"/></td></tr>
<tr><td>Descrição</td><td><html:text property="description"/></td></tr>
<tr><td>Acesso</td><td><html:text property="access"/></td></tr>
<tr><td>Indexação</td><td><html:text property="index"/></td></tr>
<tr><td>Arquivo</td><td><html:text property="file"/></td></tr>
<tr><td>Local</td><td><html:text property="local"/></td></tr>
<tr><td>Inativo</td><td><html:text property="inactive"/></td></tr>
<tr><td>Descarte</td><td><html:text property="discarding"/></td></tr>
<tr><td>Proteção</td><td><html:text property="protecao"/></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
<p><a href="register.do?method=list">Voltar</a></p>
</body>
</html>
