<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Solicitações de veículo</title></head>
<body>
<h2>Solicitações de veículo</h2>
<html:form action="/grupoRegistro">
<input type="hidden" name="metodo" value="listarSolVeiculos"/>
<table>
<tr><td>De</td><td><html:text property="dataInicio" size="10"/></td>
<td>Até</td><td><html:text property="dataFim" size="10"/> (dd/mm/aaaa)</td></tr>
<tr><td>Solicitante</td><td><html:select property="solicitante"><html:option value="-1">Todos</html:option><html:options collection="listaSolicitantes" property="value" labelProperty="key"/></html:select></td>
<td>Status</td><td><html:select property="statusVeiculo"><html:option value="-1">Todos</html:option><html:options collection="listaStatus" property="value" labelProperty="key"/></html:select></td></tr>
</table>
<html:submit value="Filtrar"/>
</html:form>
<table border="1">
<tr><th>Nº</th><th>Data</th><th>Pauta</th><th>Status</th><th>Solicitante</th><th>Motorista</th><th>Motivo</th><th>Saída</th><th>Retorno</th><th></th></tr>
<logic:iterate id="v" name="lista">
<tr>
<td><bean:write name="v" property="id"/></td>
<td><bean:write name="v" property="dataVeiculo"/></td>
<td><bean:write name="v" property="pauta"/></td>
<td><bean:write name="v" property="statusVeiculo"/></td>
<td><bean:write name="v" property="solicitante"/></td>
<td><bean:write name="v" property="motorista"/></td>
<td><bean:write name="v" property="motivo"/></td>
<td><bean:write name="v" property="horaSaida"/></td>
<td><bean:write name="v" property="horaRetorno"/></td>
<td><a href="solicitacaoVeiculo.do?metodo=report&amp;id=${v.id}">Imprimir</a></td>
</tr>
</logic:iterate>
</table>
</body>
</html>
