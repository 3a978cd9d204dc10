<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="org.jbpm.web.struts.form.TaskForm" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/eflow.tld" prefix="eflow" %>
<% TaskForm taskForm = (TaskForm) request.getAttribute("taskForm"); %>
<html>
<head><title><bean:write name="definition"/></title></head>
<body>
<p><eflow:userInfo/></p>
<h1><bean:message key="taskform.processo"/>: <bean:write name="definition"/></h1>
<logic:notEmpty name="taskForm" property="parameters.title">
<table>
<tr><td><bean:message key="taskform.atividade"/></td><td><bean:write name="taskForm" property="parameters.title"/></td></tr>
<tr><td><bean:message key="taskform.ordem"/></td><td><bean:write name="taskForm" property="parameters.order" ignore="true"/></td></tr>
<tr><td><bean:message key="taskform.inicio"/></td><td><bean:write name="taskForm" property="parameters.start" ignore="true"/></td></tr>
<tr><td><bean:message key="taskform.prazo"/></td><td><bean:write name="taskForm" property="parameters.time" ignore="true"/></td></tr>
</table>
</logic:notEmpty>
<logic:present name="alert">
<p><strong><bean:write name="alert"/></strong></p>
</logic:present>
<logic:present name="form">
<%-- the eflow form of this state opens in a popup; its tokenId is the state id the action sets --%>
<p><a href="#" onclick="window.open('<bean:write name="form" property="link"/>&amp;gRegistroId=<bean:write name="gRegistroId"/>&amp;formId=<bean:write name="form" property="idForm"/>&amp;tokenId=<bean:write name="tokenId"/>'); return false;"><bean:message key="taskform.formulario"/></a></p>
</logic:present>

<form action="taskformsubmit.do" method="post">
<input type="hidden" name="definitionId" value="<bean:write name="taskForm" property="definitionId"/>"/>
<logic:notEmpty name="taskForm" property="tokenId">
<input type="hidden" name="tokenId" value="<bean:write name="taskForm" property="tokenId"/>"/>
</logic:notEmpty>
<input type="hidden" name="stateName" value="<bean:write name="taskForm" property="stateName"/>"/>
<input type="hidden" name="command" value="<bean:write name="taskForm" property="command"/>"/>
<logic:notEmpty name="listUserAssign">
<p><bean:message key="taskform.proximoExecutor"/>:
<select name="actorNextAtiv">
<option value=""></option>
<logic:iterate id="usuario" name="listUserAssign">
<option value="<bean:write name="usuario" property="login"/>"><bean:write name="usuario" property="name"/></option>
</logic:iterate>
</select></p>
</logic:notEmpty>
<%= taskForm.getFormGenerator().generateHtml(taskForm.getParameters()) %>
</form>
<p><a href="home.do"><bean:message key="taskform.voltar"/></a></p>
</body>
</html>
