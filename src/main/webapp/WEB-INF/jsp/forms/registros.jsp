<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Registros</title></head>
<body>
<h2>Registros - <bean:write name="registroForm" property="descricao"/></h2>
<html:form action="/grupoRegistro">
<input type="hidden" name="metodo" value="listarRegistrosGrupos"/>
<html:hidden property="idGrupo"/>
<table>
<tr><td>Status</td><td><html:select property="idStatus"><html:optionsCollection property="listaStatus" label="value" value="key"/></html:select></td>
<td>Tipo</td><td><html:select property="idTipo"><html:optionsCollection property="listaTipo" label="value" value="key"/></html:select></td>
<td>Natureza</td><td><html:select property="idNatureza"><html:optionsCollection property="listaNatureza" label="value" value="key"/></html:select></td></tr>
<tr><td>Processo</td><td><html:select property="idDefinition"><html:optionsCollection property="listaProcesso" label="value" value="key"/></html:select></td>
<td>Área</td><td><html:select property="idArea" onchange="this.form.submit()"><html:optionsCollection property="areas" label="value" value="key"/></html:select></td>
<td>Gestor</td><td><html:select property="idGestor"><html:optionsCollection property="usuarios" label="value" value="key"/></html:select></td></tr>
</table>
<html:submit value="Filtrar"/>
</html:form>
<table border="1">
<tr><th>Código</th><th>Data</th><th>Descrição</th><th>Natureza</th><th>Tipo</th><th>Processo</th><th>Gestor</th><th>Status</th><th></th></tr>
<logic:iterate id="r" name="lista">
<tr>
<td><bean:write name="r" property="codigo"/></td>
<td><bean:write name="r" property="data" format="dd/MM/yyyy"/></td>
<td><bean:write name="r" property="descricao"/></td>
<td><bean:write name="r" property="natureza"/></td>
<td><bean:write name="r" property="tipo"/></td>
<td><bean:write name="r" property="processo"/></td>
<td><bean:write name="r" property="gestor"/></td>
<td><bean:write name="r" property="status"/></td>
<td><a href="grupoRegistro.do?metodo=listarForms&amp;id=${r.id}">Formulários</a>
 | <a href="grupoRegistro.do?metodo=incluirForm&amp;id=${r.id}">Próximo formulário</a></td>
</tr>
</logic:iterate>
</table>
<p><a href="grupo.do">Grupos</a></p>
</body>
</html>
