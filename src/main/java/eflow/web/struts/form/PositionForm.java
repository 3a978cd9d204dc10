/*
 * Position form that adds the owning area id and a list of roles to OrganisationForm, plus an
 * ordering by name.
 */
package eflow.web.struts.form;

import java.util.Comparator;
import java.util.List;

public class PositionForm extends OrganisationForm  {
	
	private Long idArea = null;
	private List roleList = null;
	
	public List getRoleList() {
		return roleList;
	}
	public void setRoleList(List roleList) {
		this.roleList = roleList;
	}
	public Long getIdArea() {
		return idArea;
	}
	public void setIdArea(Long idArea) {
		this.idArea = idArea;
	}
    
    /**
     * Ascending by name, e.g. "A" before "B". Casting to OrganisationForm lets this sort any
     * OrganisationForm subclass, not only positions.
     */
    public static final Comparator ORDER_TITULO = new Comparator() {
        public int compare(Object o1, Object o2) {
            OrganisationForm a1 = (OrganisationForm) o1;
            OrganisationForm a2 = (OrganisationForm) o2;
            return (a1.getName().compareTo(a2.getName()));
        }
    };

}
