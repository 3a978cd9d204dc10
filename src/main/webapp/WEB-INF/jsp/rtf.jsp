<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<html>
<head>
<title>RTF</title>
<script type="text/javascript">
var campo = '<bean:write name="rtf" property="field"/>';
function ler() {
	document.getElementById('texto').value = window.opener.document.getElementsByName(campo)[0].value;
}
function gravar() {
	window.opener.document.getElementsByName(campo)[0].value = document.getElementById('texto').value;
	window.close();
}
</script>
</head>
<body onload="ler()">
<textarea id="texto" rows="15" cols="70"></textarea><br>
<input type="button" value="OK" onclick="gravar()">
<input type="button" value="Cancelar" onclick="window.close()">
</body>
</html>
