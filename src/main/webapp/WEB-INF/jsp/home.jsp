<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/eflow.tld" prefix="eflow" %>
<% session.setAttribute("menu", "OPERATION"); %>
<eflow:header/>
<html>
<head><title><bean:message key="home.titulo"/></title></head>
<body>
<p><eflow:userInfo/></p>
<p><a href="portal.do"><bean:message key="menu.titulo"/></a></p>
<logic:present name="portalform">
<p>Processos: <bean:write name="portalform" property="process"/> |
Revisados: <bean:write name="portalform" property="processRevised"/> |
Novos: <bean:write name="portalform" property="processNew"/> |
Em andamento: <bean:write name="portalform" property="processInstance"/> |
Atividades em alerta: <bean:write name="portalform" property="activitiesAlert"/></p>
</logic:present>
<h1><bean:message key="home.titulo"/></h1>

<logic:present name="msgs">
<h2><bean:message key="home.mensagens"/></h2>
<ul>
<logic:iterate id="msg" name="msgs">
<li class="msg"><bean:write name="msg" filter="false"/></li>
</logic:iterate>
</ul>
</logic:present>

<h2><bean:message key="home.tarefas"/></h2>
<logic:empty name="homeForm" property="tasks">
<p><bean:message key="home.semTarefas"/></p>
</logic:empty>
<ul>
<logic:iterate id="task" name="homeForm" property="tasks">
<li><a href="taskformprepare.do?tokenId=<bean:write name="task" property="id"/>"><bean:write name="task" property="state.name"/></a>
 (<bean:write name="task" property="processInstance.definition.name"/>)</li>
</logic:iterate>
</ul>

<h2><bean:message key="home.processos"/></h2>
<ul>
<logic:iterate id="definition" name="homeForm" property="definitions">
<li><a href="taskformprepare.do?definitionId=<bean:write name="definition" property="id"/>"><bean:write name="definition" property="name"/></a></li>
</logic:iterate>
</ul>
</body>
</html>
