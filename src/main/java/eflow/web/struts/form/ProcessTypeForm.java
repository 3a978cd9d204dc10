/*
 * Struts form holding a process type's Long id and its name, both null until set.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class ProcessTypeForm extends ActionForm {

	private Long id = null;
	private String name = null;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
