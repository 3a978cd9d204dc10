/*
 * Struts form with one String property, field, which stays null until the request sets it.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class RtfForm extends ActionForm {

	private String field;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}
}
