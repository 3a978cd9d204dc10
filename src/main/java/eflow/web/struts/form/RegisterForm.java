/*
 * Register form that extends OrganisationForm with a company id and eight text properties, plus an
 * ascending name ordering built the same way as in PositionForm and RoleForm.
 */
package eflow.web.struts.form;

import java.util.Comparator;

public class RegisterForm  extends OrganisationForm  {
	
	private Long idCompany = null;

        /**
         * Each of these eight properties is a plain String with no default, so an unset one reads
         * as null. Struts fills them from request parameters of the same name, and this class
         * checks none of them.
         */
        private String code;
        private String access;
        private String index;
        private String file;
        private String local;
        private String inactive;
        private String discarding;
        private String protecao;

        public String getDiscarding() {
            return discarding;
        }

        public void setDiscarding(String discarding) {
            this.discarding = discarding;
        }

        public String getAccess() {
            return access;
        }

        public void setAccess(String access) {
            this.access = access;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getInactive() {
            return inactive;
        }

        public void setInactive(String inactive) {
            this.inactive = inactive;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getLocal() {
            return local;
        }

        public void setLocal(String local) {
            this.local = local;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

	public Long getIdCompany() {
		return idCompany;
	}

	public void setIdCompany(Long idCompany) {
		this.idCompany = idCompany;
	}

        public String getProtecao() {
            return protecao;
        }

        public void setProtecao(String protecao) {
            this.protecao = protecao;
        }

    /**
     * Ascending by name, e.g. "A" before "B". Comparing through OrganisationForm accepts any
     * subclass, and a null name on the first argument throws NullPointerException.
     */
    public static final Comparator ORDER_TITULO = new Comparator() {
        public int compare(Object o1, Object o2) {
            OrganisationForm a1 = (OrganisationForm) o1;
            OrganisationForm a2 = (OrganisationForm) o2;
            return (a1.getName().compareTo(a2.getName()));
        }
    };

}
