/*
 * Process status form that adds a company id to OrganisationForm, plus an ordering by name.
 */
package eflow.web.struts.form;

import java.util.Comparator;

public class ProcessStatusForm extends OrganisationForm  {
	
	private Long idCompany = null;

	public Long getIdCompany() {
		return idCompany;
	}

	public void setIdCompany(Long idCompany) {
		this.idCompany = idCompany;
	}
    
    /**
     * Descending by name; an element that is not a ProcessStatusForm throws ClassCastException.
     */
    public static final Comparator ORDER_TITULO = new Comparator() {
        public int compare(Object o1, Object o2) {
            ProcessStatusForm a1 = (ProcessStatusForm) o1;
            ProcessStatusForm a2 = (ProcessStatusForm) o2;
            return (a2.getName().compareTo(a1.getName()));
        }
    };

}
