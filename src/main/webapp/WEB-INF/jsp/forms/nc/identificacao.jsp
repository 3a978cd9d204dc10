<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Identificação da não conformidade</title></head>
<body>
<%@ include file="../abas.jspf" %>
<h2>Identificação da não conformidade</h2>
<html:form action="/naoConf">
<input type="hidden" name="metodo" value="atualiza"/>
<html:hidden property="id"/>
<html:hidden property="grupoRegistroId"/>
<html:hidden property="formId"/>
<html:hidden property="idStatus"/>
<table>
<tr><td>Código</td><td><html:text property="codigo"/></td></tr>
<tr><td>Data</td><td><html:text property="dataString" size="10"/> (dd/mm/aaaa)</td></tr>
<tr><td>Descrição</td><td><html:textarea property="descricao" rows="4" cols="60"/></td></tr>
<tr><td>Natureza</td><td><html:select property="idNatureza"><html:optionsCollection property="listaNatureza" label="value" value="key"/></html:select></td></tr>
<tr><td>Processo</td><td><html:select property="idProcesso"><html:optionsCollection property="listaProcesso" label="value" value="key"/></html:select></td></tr>
<tr><td>Tipo</td><td><html:select property="idTipo"><html:optionsCollection property="listaTipo" label="value" value="key"/></html:select></td></tr>
<tr><td>Área</td><td><html:select property="areaId" onchange="this.form.metodo.value='view'; this.form.submit();"><html:optionsCollection property="areas" label="value" value="key"/></html:select></td></tr>
<tr><td>Gestor</td><td><html:select property="gestorId"><html:optionsCollection property="usuarios" label="value" value="key"/></html:select></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
</body>
</html>
