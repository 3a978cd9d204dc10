package eflow.web.struts.action;

import eflow.model.user.User;

import javax.servlet.http.HttpServletRequest;

public class Authentication {

	/**
	 * Keeps the logged-in user in the session under "user", the key that the jBPM twin
	 * (org.jbpm.web.struts.action.Authentication) reads too.
	 */
	public static void setUser(User user, HttpServletRequest request) {
		request.getSession().setAttribute("user", user);
	}

	public static User getUser(HttpServletRequest request) {
		User user = (User) request.getSession().getAttribute("user");
		if (user == null) {
			throw new SecurityException("authentication required.  please, authenticate by surfing to loginPage.do");
		}
		return user;
	}

}
