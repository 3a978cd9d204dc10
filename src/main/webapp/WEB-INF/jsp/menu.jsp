<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/eflow.tld" prefix="eflow" %>
<html>
<head><title><bean:message key="menu.titulo"/></title></head>
<body>
<p><eflow:userInfo/></p>
<logic:present name="loginheaderform" scope="session">
<p><bean:write name="loginheaderform" property="company" ignore="true"/> -
<bean:write name="loginheaderform" property="area" ignore="true"/> -
<bean:write name="loginheaderform" property="position" ignore="true"/></p>
</logic:present>
<h1><bean:message key="menu.titulo"/></h1>
<ul>
<li><a href="home.do"><bean:message key="menu.tarefas"/></a></li>
<li><a href="company.do?method=list"><bean:message key="menu.empresas"/></a></li>
<li><a href="position.do?method=filter"><bean:message key="menu.cargos"/></a></li>
<li><a href="role.do?method=list"><bean:message key="menu.papeis"/></a></li>
<li><a href="processGroup.do?method=list"><bean:message key="menu.gruposProcessos"/></a></li>
<li><a href="processStatus.do?method=list"><bean:message key="menu.statusProcessos"/></a></li>
<li><a href="processType.do?method=list"><bean:message key="menu.tiposProcessos"/></a></li>
<li><a href="register.do?method=list"><bean:message key="menu.registros"/></a></li>
<li><a href="template.do?method=list"><bean:message key="menu.modelos"/></a></li>
<li><a href="grupo.do"><bean:message key="menu.formularios"/></a></li>
<li><a href="grupo.do"><bean:message key="menu.naoConformidades"/></a></li>
<li><a href="grupoRegistro.do?metodo=listarSolVeiculos"><bean:message key="menu.veiculos"/></a></li>
</ul>
</body>
</html>
