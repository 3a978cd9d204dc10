<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Tipos de processos</title></head>
<body>
<h2>Tipos de processos</h2>
<table border="1">
<tr><th>Nome</th><th></th></tr>
<logic:present name="listProcessType" scope="request">
<logic:iterate id="t" name="listProcessType" scope="request">
<tr>
<td><bean:write name="t" property="name"/></td>
<td><a href="processType.do?method=prepareUpdate&amp;processTypeId=${t.id}">Editar</a>
 | <a href="processType.do?method=remove&amp;processTypeId=${t.id}">Remover</a></td>
</tr>
</logic:iterate>
</logic:present>
</table>
<p><a href="processType.do?method=prepareCreate">Novo tipo de processo</a> | <a href="portal.do?method=parameter">Menu</a></p>
</body>
</html>
