<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Identificação das causas</title></head>
<body>
<%@ include file="../abas.jspf" %>
<h2>Identificação das causas</h2>
<html:form action="/identificacaoCausas">
<input type="hidden" name="metodo" value="atualiza"/>
<html:hidden property="id"/>
<html:hidden property="grupoRegistroId"/>
<html:hidden property="formId"/>
<table>
<tr><td>Data</td><td><html:text property="dataString" size="10"/> (dd/mm/aaaa)</td></tr>
<tr><td>Descrição</td><td><html:textarea property="descricao" rows="4" cols="60"/></td></tr>
<tr><td>Tipo</td><td><html:select property="idTipo"><html:optionsCollection property="listaTipos" label="value" value="key"/></html:select></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
</body>
</html>
