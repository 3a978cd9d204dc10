<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>Processos</title></head>
<body>
<html:form action="/treePage">
Id: <html:text property="oid"/>
Nome: <html:text property="name"/>
<html:hidden property="nameProcess"/>
<html:hidden property="nameActivity"/>
Processo: <bean:write name="editorNodesForm" property="nameProcess" ignore="true"/>
Atividade: <bean:write name="editorNodesForm" property="nameActivity" ignore="true"/>
<button type="submit" name="method" value="createProcess">Criar processo</button>
<button type="submit" name="method" value="createActivity">Criar atividade</button>
</html:form>
<bean:write name="tree" filter="false"/>
</body>
</html>
