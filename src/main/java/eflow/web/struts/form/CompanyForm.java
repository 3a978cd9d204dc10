/*
 * Organisation form for a company that also carries an uploaded logo as a Struts FormFile.
 */
package eflow.web.struts.form;

import org.apache.struts.upload.FormFile;

public class CompanyForm extends OrganisationForm {
    private FormFile logo;

    public FormFile getLogo() {
        return logo;
    }

    public void setLogo(FormFile logo) {
        this.logo = logo;
    }
}
