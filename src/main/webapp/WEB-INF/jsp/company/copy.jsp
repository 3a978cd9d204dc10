<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>Copiar empresa</title></head>
<body>
<h2>Copiar empresa</h2>
<p>As áreas, cargos, papéis e grupos de processos da empresa são copiados para a nova empresa.</p>
<html:form action="/company" method="post" enctype="multipart/form-data">
<input type="hidden" name="method" value="copy"/>
<html:hidden property="id"/>
<table>
<tr><td>Nome da nova empresa</td><td><input type="text" name="name"/></td></tr>
<tr><td>Descrição</td><td><input type="text" name="description"/></td></tr>
<tr><td>Logotipo</td><td><html:file property="logo"/></td></tr>
</table>
<html:submit value="Copiar"/>
</html:form>
<p><a href="company.do?method=list">Voltar</a></p>
</body>
</html>
