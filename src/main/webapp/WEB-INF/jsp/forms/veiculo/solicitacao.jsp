<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.List, eflow.FormsFrameWork.util.FormsUtil" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<% List campos = (List) request.getAttribute("listStatusCampo"); %>
<html>
<head><title>Solicitação de veículo</title></head>
<body>
<%@ include file="../abas.jspf" %>
<h2>Solicitação de veículo</h2>
<p>Solicitante: <bean:write name="solicitaForm" property="nomeSolicitante" ignore="true"/>
<logic:notEmpty name="solicitaForm" property="id"> | <a href="solicitacaoVeiculo.do?metodo=report&amp;id=${solicitaForm.id}" target="_blank">Imprimir</a></logic:notEmpty></p>
<html:form action="/solicitacaoVeiculo">
<input type="hidden" name="metodo" value="atualiza"/>
<html:hidden property="id"/>
<html:hidden property="grupoRegistroId"/>
<html:hidden property="formId"/>
<html:hidden property="tokenId"/>
<html:hidden property="solicitante"/>
<html:hidden property="chefia"/>
<html:hidden property="setrans"/>
<html:hidden property="statusVeiculo"/>
<table>
<tr><td>Data</td><td><html:text property="dataString" size="10" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "data") %>'/> (dd/mm/aaaa)</td></tr>
<tr><td>Data de retorno</td><td><html:text property="dataRetornoString" size="10" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "dataRetorno") %>'/></td></tr>
<tr><td>Motivo</td><td><html:text property="motivo" size="50" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "motivo") %>'/></td></tr>
<tr><td>Pauta</td><td><html:text property="pauta" size="50" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "pauta") %>'/></td></tr>
<tr><td>Roteiro</td><td><html:text property="roteiro" size="50" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "roteiro") %>'/></td></tr>
<tr><td>Pessoal transportado</td><td><html:text property="pessoalTransp" size="50" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "pessoalTransp") %>'/></td></tr>
<tr><td>Hora de saída</td><td><html:text property="horaSaida" size="5" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "horaSaida") %>'/></td></tr>
<tr><td>Hora de retorno</td><td><html:text property="horaRetorno" size="5" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "horaRetorno") %>'/></td></tr>
<tr><td>Motorista</td><td><html:text property="motorista" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "motorista") %>'/></td></tr>
<tr><td>Km de saída</td><td><html:text property="kmSaida" size="8" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "kmSaida") %>'/></td></tr>
<tr><td>Km de retorno</td><td><html:text property="kmRetorno" size="8" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "kmRetorno") %>'/></td></tr>
<tr><td>Observação</td><td><html:textarea property="obs" rows="3" cols="60" readonly='<%= !FormsUtil.isStatusCampoEnabled(campos, "obs") %>'/></td></tr>
</table>
<html:submit value="Salvar"/>
</html:form>
<logic:notEmpty name="solicitaForm" property="id">
<h3>Anexar arquivo</h3>
<html:form action="/solicitacaoVeiculo" enctype="multipart/form-data">
<input type="hidden" name="metodo" value="addFile"/>
<html:hidden property="id"/>
<html:hidden property="tokenId"/>
<input type="hidden" name="gRegistroId" value="${solicitaForm.grupoRegistroId}"/>
<input type="hidden" name="formId" value="${solicitaForm.formId}"/>
<html:file property="arquivo"/>
<html:submit value="Anexar"/>
</html:form>
</logic:notEmpty>
</body>
</html>
