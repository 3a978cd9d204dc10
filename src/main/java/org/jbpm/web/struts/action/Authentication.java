/*
 * Keeps the logged-in user in the HTTP session under "user": setUser stores it after login, and
 * getUser returns its login or throws SecurityException when nobody is logged in.
 */
package org.jbpm.web.struts.action;

import eflow.model.user.User;

import javax.servlet.http.HttpServletRequest;

public class Authentication {

  public static void setUser(User user, HttpServletRequest request) {
    request.getSession().setAttribute("user", user);
  }
  
  public static String getUser(HttpServletRequest request) {
	User sessionUser = (User)request.getSession().getAttribute("user");
	String user = sessionUser == null ? null : sessionUser.getLogin();
      if (user==null) {
      throw new SecurityException("authentication required.  please, authenticate by surfing to login.jsp");
    }
    return user;
  }

}
