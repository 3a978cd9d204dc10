<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Formulários</title></head>
<body>
<h2>Formulários</h2>
<p>Cada grupo reúne formulários preenchidos em sequência; cada registro do grupo guarda os formulários já preenchidos.</p>
<p><a href="grupo.do">Voltar</a></p>
</body>
</html>
