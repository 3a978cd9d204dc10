<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<% session.invalidate(); %>
<jsp:forward page="/WEB-INF/jsp/login.jsp"/>
