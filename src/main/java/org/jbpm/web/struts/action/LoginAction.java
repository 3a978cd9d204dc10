/*
 * Handles the login form. It looks up the user by the submitted login and password and sends
 * unknown or inactive users back to the login page with the "errors.login" message. Otherwise it
 * stores the user in the session and forwards to the home action.
 */
package org.jbpm.web.struts.action;

import eflow.UserService;
import eflow.model.user.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.web.struts.form.LoginForm;

public class LoginAction extends Action {

  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    // the user of that login and password, as eflow's own login finds them
    UserService userService = JbpmServiceFactory.getInstance().openUserService();
    try {
      User user = userService.findUserByLoginPassword(((LoginForm)form).getUser(), request.getParameter("password"));
      if (user == null || !user.isAtivo()) {
        request.setAttribute("mensagem", "errors.login");
        return mapping.findForward("login");
      }
      Authentication.setUser(user, request);
    } finally {
      // Closed in finally, so the user service is released on the error return and on any
      // exception as well.
      userService.close();
    }
    return mapping.findForward("homeaction") ;
  }

}
