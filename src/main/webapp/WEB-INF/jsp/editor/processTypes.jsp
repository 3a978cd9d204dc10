<%@ page contentType="text/plain; charset=UTF-8" pageEncoding="UTF-8" %><%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %><%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %><logic:iterate id="p" name="listProcessType"><bean:write name="p" property="id"/>	<bean:write name="p" property="name"/>
</logic:iterate>
