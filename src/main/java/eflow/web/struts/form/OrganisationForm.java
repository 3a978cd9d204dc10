/*
 * Struts form for an id, a name, a description and a company id. TemplateForm extends it, so these
 * four properties also appear on that form, and each starts null.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class OrganisationForm extends ActionForm {

	private Long id = null;
	private String name = null;
	private String description = null;
	private Long idCompany = null;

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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Long getIdCompany() {
		return idCompany;
	}
	public void setIdCompany(Long idCompany) {
		this.idCompany = idCompany;
	}
}
