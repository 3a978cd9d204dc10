/*
 * Role form that adds a list of positions and a company id to OrganisationForm, plus an ascending
 * ordering by name.
 */
package eflow.web.struts.form;

import java.util.Comparator;
import java.util.List;

public class RoleForm extends OrganisationForm  {
	
	private List positionList = null;
	/**
	 * The company id defaults to -1, while the position list starts null.
	 */
	private Long idCompany = new Long(-1);

	public List getPositionList() {
		return positionList;
	}

	public void setPositionList(List positionList) {
		this.positionList = positionList;
	}

	public Long getIdCompany() {
		return idCompany;
	}

	public void setIdCompany(Long idCompany) {
		this.idCompany = idCompany;
	}
    
    /**
     * Ascending by name through OrganisationForm, so any OrganisationForm subclass can be sorted
     * with it.
     */
    public static final Comparator ORDER_TITULO = new Comparator() {
        public int compare(Object o1, Object o2) {
            OrganisationForm a1 = (OrganisationForm) o1;
            OrganisationForm a2 = (OrganisationForm) o2;
            return (a1.getName().compareTo(a2.getName()));
        }
    };

}
