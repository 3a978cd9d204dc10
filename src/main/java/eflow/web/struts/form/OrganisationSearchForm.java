/*
 * Search criteria bean holding four filter ids, for company, area, position and role.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class OrganisationSearchForm  extends ActionForm {
	
	/**
	 * Each id starts at -1 rather than null, so a getter returns a value until a setter stores
	 * something else.
	 */
	private Long idCompany = new Long(-1);
	private Long idArea = new Long(-1);
	private Long idPosition = new Long(-1);
	private Long idRole = new Long(-1);
	
	public Long getIdArea() {
		return idArea;
	}
	public void setIdArea(Long idArea) {
		this.idArea = idArea;
	}
	public Long getIdCompany() {
		return idCompany;
	}
	public void setIdCompany(Long idCompany) {
		this.idCompany = idCompany;
	}
	public Long getIdPosition() {
		return idPosition;
	}
	public void setIdPosition(Long idPosition) {
		this.idPosition = idPosition;
	}
	public Long getIdRole() {
		return idRole;
	}
	public void setIdRole(Long idRole) {
		this.idRole = idRole;
	}

}
