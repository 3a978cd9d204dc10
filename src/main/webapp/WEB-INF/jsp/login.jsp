<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="/WEB-INF/eflow.tld" prefix="eflow" %>
<html>
<head>
<title><bean:message key="login.titulo"/></title>
<eflow:alertMsg/>
</head>
<body>
<h1><bean:message key="login.titulo"/></h1>
<html:errors/>
<form action="login.do" method="post">
<input type="hidden" name="method" value="login"/>
<p><bean:message key="login.usuario"/>: <input type="text" name="user"/></p>
<p><bean:message key="login.senha"/>: <input type="password" name="password"/></p>
<p><input type="submit" value="<bean:message key="login.entrar"/>"/></p>
</form>
<p><bean:message key="login.idioma"/>:
<a href="login.do?method=changeLanguage&amp;language=pt_BR">Português</a> |
<a href="login.do?method=changeLanguage&amp;language=en_US">English</a></p>
</body>
</html>
