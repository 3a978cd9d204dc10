<% response.sendRedirect("loginPage.do"); %>
