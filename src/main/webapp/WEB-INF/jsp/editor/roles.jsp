<%@ page contentType="text/plain; charset=UTF-8" pageEncoding="UTF-8" %><%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %><%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %><logic:iterate id="r" name="listRole"><bean:write name="r" property="id"/>	<bean:write name="r" property="name"/>
</logic:iterate>
