/*
 * Struts form with four String properties, name, company, position and area. Each starts null,
 * Struts sets it from the request parameter of the same name, and the getters make no checks.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class LoginHeaderForm extends ActionForm {

	private String name = null;
	private String company = null;
	private String position = null;
	private String area = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

}
