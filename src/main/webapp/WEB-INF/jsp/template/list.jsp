<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Modelos de documentos</title></head>
<body>
<h2>Modelos de documentos</h2>
<form action="organisation.do" method="get">
<input type="hidden" name="method" value="filter"/>
<input type="hidden" name="redirect" value="template"/>
Empresa: <select name="idCompany" onchange="this.form.submit()">
<option value="-1">Selecione...</option>
<logic:iterate id="c" name="listCompany" scope="request">
<option value="${c.id}" ${c.id == sessionScope.idCompany ? 'selected="selected"' : ''}><bean:write name="c" property="name"/></option>
</logic:iterate>
</select>
<noscript><input type="submit" value="Filtrar"/></noscript>
</form>
<table border="1">
<tr><th>Nome</th><th>Descrição</th><th></th></tr>
<logic:iterate id="o" name="listTemplate" scope="session">
<tr>
<td><bean:write name="o" property="name"/></td>
<td><bean:write name="o" property="description" ignore="true"/></td>
<td><a href="template.do?method=prepareUpdate&amp;id=${o.id}">Editar</a>
 | <a href="template.do?method=remove&amp;id=${o.id}">Remover</a></td>
</tr>
</logic:iterate>
</table>
<form action="template.do" method="get">
<input type="hidden" name="method" value="prepareCreate"/>
Novo modelo para a empresa <select name="idCompany">
<logic:iterate id="c" name="listCompany" scope="request">
<option value="${c.id}" ${c.id == sessionScope.idCompany ? 'selected="selected"' : ''}><bean:write name="c" property="name"/></option>
</logic:iterate>
</select>
e o tipo de processo <select name="idProcessType">
<logic:iterate id="t" name="listProcessType" scope="request">
<option value="${t.id}"><bean:write name="t" property="name"/></option>
</logic:iterate>
</select>
<input type="submit" value="Novo modelo"/>
</form>
<p><a href="portal.do?method=parameter">Menu</a></p>
</body>
</html>
