/*
 * Area form on top of OrganisationForm that adds a company id and a parent's id and name, with a
 * natural order by parent name and ORDER_TITULO by name.
 */
package eflow.web.struts.form;

import java.util.Comparator;

public class AreaForm extends OrganisationForm implements Comparable {

	private Long idCompany = null;
	private Long id_pai = null;
	private String nome_pai = null;
	
	public Long getIdCompany() {
		return idCompany;
	}
	public void setIdCompany(Long idCompany) {
		this.idCompany = idCompany;
	}
	
	
	public Long getId_pai() {
		return id_pai;
	}
	public void setId_pai(Long id_pai) {
		this.id_pai = id_pai;
	}
	public String getNome_pai() {
		return nome_pai;
	}
	public void setNome_pai(String nome_pai) {
		this.nome_pai = nome_pai;
	}

	/**
	 * Natural order is ascending by parent name; a null parent name on this side throws
	 * NullPointerException.
	 */
	public int compareTo(Object that) {
            return this.getNome_pai().compareTo(((AreaForm)that).getNome_pai());
	}

    /**
     * Sorts by name in descending order: for names "A" and "B", compare(A, B) returns
     * "B".compareTo("A"), which is positive, so B sorts first.
     */
    public static final Comparator ORDER_TITULO = new Comparator() {
        public int compare(Object o1, Object o2) {
            AreaForm a1 = (AreaForm) o1;
            AreaForm a2 = (AreaForm) o2;
            return (a2.getName().compareTo(a1.getName()));
        }
    };
}
