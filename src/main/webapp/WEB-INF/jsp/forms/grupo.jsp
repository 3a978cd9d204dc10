<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Grupo de formulários</title></head>
<body>
<h2>Grupo de formulários</h2>
<html:form action="/grupo">
<input type="hidden" name="metodo" value="saveGrupo"/>
<logic:notEmpty name="grupoForm" property="id"><html:hidden property="id"/></logic:notEmpty>
<table>
<tr><td>Código</td><td><html:text property="codigo"/></td></tr>
<tr><td>Descrição</td><td><html:text property="descricao" size="50"/></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
<p><a href="grupo.do">Voltar</a></p>
</body>
</html>
