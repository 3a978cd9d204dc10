/* Stands in for LoginForm of the jBPM 2 web console: the user name typed at login. */
package org.jbpm.web.struts.form;

import org.apache.struts.action.ActionForm;

public class LoginForm extends ActionForm {

  private String user = null;

  public String getUser() { return user; }
  public void setUser(String user) { this.user = user; }
}
