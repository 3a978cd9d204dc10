<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Formulários do grupo</title></head>
<body>
<h2>Formulários do grupo <bean:write name="grupoForm" property="descricao" ignore="true"/></h2>
<table border="1">
<tr><th>Id</th><th>Nome</th><th>Link</th><th></th></tr>
<logic:iterate id="f" name="lista">
<tr>
<td><bean:write name="f" property="idForm"/></td>
<td><bean:write name="f" property="nome"/></td>
<td><bean:write name="f" property="link"/></td>
<td><a href="grupo.do?metodo=viewForm&amp;id=${grupoForm.id}&amp;idForm=${f.idForm}">Editar</a></td>
</tr>
</logic:iterate>
</table>
<h3>Novo formulário</h3>
<form action="grupo.do" method="post">
<input type="hidden" name="metodo" value="saveForm"/>
<input type="hidden" name="id" value="${grupoForm.id}"/>
<table>
<tr><td>Nome</td><td><input type="text" name="nome"/></td></tr>
<tr><td>Link</td><td><input type="text" name="link" size="50"/></td></tr>
</table>
<input type="submit" value="Incluir"/>
</form>
<p><a href="grupo.do">Voltar</a></p>
</body>
</html>
