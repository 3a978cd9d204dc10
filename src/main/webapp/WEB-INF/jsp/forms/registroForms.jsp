<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Formulários do registro</title></head>
<body>
<h2>Formulários do registro - <bean:write name="registroForm" property="descricao"/></h2>
<table border="1">
<tr><th>Formulário</th><th>Preenchido</th><th>Atualizado em</th></tr>
<logic:iterate id="f" name="lista">
<tr>
<td><a href="#" onclick="window.open('${f.link}&amp;gRegistroId=${registroForm.id}&amp;formId=${f.codigo}', 'formulario', 'width=800,height=600,scrollbars=yes'); return false;"><bean:write name="f" property="descricao"/></a></td>
<td><logic:equal name="f" property="preenchido" value="true">Sim</logic:equal><logic:notEqual name="f" property="preenchido" value="true">Não</logic:notEqual></td>
<td><logic:notEmpty name="f" property="dataUpd"><bean:write name="f" property="dataUpd" format="dd/MM/yyyy"/></logic:notEmpty></td>
</tr>
</logic:iterate>
</table>
<p><a href="javascript:history.back()">Voltar</a></p>
</body>
</html>
