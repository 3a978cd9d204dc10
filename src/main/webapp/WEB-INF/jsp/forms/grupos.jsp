<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Grupos de formulários</title></head>
<body>
<h2>Grupos de formulários</h2>
<table border="1">
<tr><th>Código</th><th>Descrição</th><th></th></tr>
<logic:iterate id="g" name="lista">
<tr>
<td><bean:write name="g" property="codigo"/></td>
<td><bean:write name="g" property="descricao"/></td>
<td><a href="grupo.do?metodo=viewGrupo&amp;id=${g.id}">Editar</a>
 | <a href="grupo.do?metodo=listarForms&amp;id=${g.id}">Formulários</a>
 | <a href="grupoRegistro.do?metodo=listarRegistrosGrupos&amp;idGrupo=${g.id}">Registros</a></td>
</tr>
</logic:iterate>
</table>
<p><a href="grupo.do?metodo=viewGrupo">Novo grupo</a> | <a href="grupo.do?metodo=info">Sobre</a></p>
</body>
</html>
