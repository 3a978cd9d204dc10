/*
 * Struts form with a single String property, language, which stays null until a request parameter
 * sets it.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class LoginForm extends ActionForm {

	private String language = null;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

}
