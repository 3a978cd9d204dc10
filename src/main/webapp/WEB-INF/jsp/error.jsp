<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="org.apache.struts.taglib.TagUtils" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%
	// "error" holds a key of ApplicationResources or, once, a sentence of its own.
	String error = String.valueOf(request.getAttribute("error"));
	TagUtils tagUtils = TagUtils.getInstance();
	String texto = tagUtils.present(pageContext, null, null, error) ? tagUtils.message(pageContext, null, null, error) : error;
%>
<html>
<head><title><bean:message key="error.titulo"/></title></head>
<body>
<h1><bean:message key="error.titulo"/></h1>
<p><%= tagUtils.filter(texto) %></p>
<logic:present name="back">
<p><a href="<%= tagUtils.filter(String.valueOf(request.getAttribute("back"))) %>"><bean:message key="error.voltar"/></a></p>
</logic:present>
<logic:notPresent name="back">
<p><a href="javascript:history.back()"><bean:message key="error.voltar"/></a></p>
</logic:notPresent>
</body>
</html>
