<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Planos de ação</title></head>
<body>
<%@ include file="../abas.jspf" %>
<h2>Planos de ação</h2>
<table border="1">
<tr><th>Código</th><th>Data</th><th>Descrição</th><th>Implantação</th><th>Verificação</th><th>Desc. verificação</th><th>Eficaz</th><th></th></tr>
<logic:iterate id="p" name="planosAcaoMap" scope="session">
<tr>
<td><bean:write name="p" property="value.codigo"/></td>
<td><bean:write name="p" property="value.data" format="dd/MM/yyyy"/></td>
<td><bean:write name="p" property="value.descricao"/></td>
<td><bean:write name="p" property="value.dataImplantacao" format="dd/MM/yyyy"/></td>
<td><bean:write name="p" property="value.dataVerificacao" format="dd/MM/yyyy"/></td>
<td><bean:write name="p" property="value.descVerificacao"/></td>
<td><logic:equal name="p" property="value.eficacia" value="true">Sim</logic:equal><logic:notEqual name="p" property="value.eficacia" value="true">Não</logic:notEqual></td>
<td><a href="planosAcao.do?metodo=viewPlanoAcao&amp;id=${p.key}&amp;grupoRegistroId=${planosAcaoForm.grupoRegistroId}&amp;formId=${planosAcaoForm.formId}">Editar</a>
 | <a href="planosAcao.do?metodo=removePlanoAcao&amp;id=${p.key}&amp;grupoRegistroId=${planosAcaoForm.grupoRegistroId}&amp;formId=${planosAcaoForm.formId}">Remover</a></td>
</tr>
</logic:iterate>
</table>
<h3>Plano de ação</h3>
<html:form action="/planosAcao">
<input type="hidden" name="metodo" value="savePlanoAcao"/>
<logic:notEmpty name="planosAcaoForm" property="id"><html:hidden property="id"/></logic:notEmpty>
<html:hidden property="grupoRegistroId"/>
<html:hidden property="formId"/>
<table>
<tr><td>Código</td><td><html:text property="codigo"/></td></tr>
<tr><td>Data</td><td><html:text property="dataString" size="10"/> (dd/mm/aaaa)</td></tr>
<tr><td>Descrição</td><td><html:textarea property="descricao" rows="3" cols="60"/></td></tr>
<tr><td>Data de implantação</td><td><html:text property="dataImplantacaoString" size="10"/></td></tr>
<tr><td>Data de verificação</td><td><html:text property="dataVerificacaoString" size="10"/></td></tr>
<tr><td>Descrição da verificação</td><td><html:textarea property="descVerificacao" rows="3" cols="60"/></td></tr>
<tr><td>Eficaz</td><td><html:checkbox property="eficacia"/></td></tr>
</table>
<html:submit value="Salvar plano"/>
<input type="submit" value="Concluir" onclick="this.form.metodo.value='atualiza';"/>
</html:form>
</body>
</html>
