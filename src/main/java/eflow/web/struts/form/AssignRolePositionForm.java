/*
 * Struts form carrying two Long ids, idRoleList and idRole, each null until Struts fills it from a
 * request parameter.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class AssignRolePositionForm extends ActionForm {

	private Long idRoleList = null;
	private Long idRole = null;

	public Long getIdRoleList() {
		return idRoleList;
	}
	public void setIdRoleList(Long idRoleList) {
		this.idRoleList = idRoleList;
	}
	public Long getIdRole() {
		return idRole;
	}
	public void setIdRole(Long idRole) {
		this.idRole = idRole;
	}
}
