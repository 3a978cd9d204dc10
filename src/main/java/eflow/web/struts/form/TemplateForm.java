/*
 * Extends OrganisationForm with a process type id and an uploaded Struts FormFile, so one form
 * carries both the organisation fields and the upload.
 */
package eflow.web.struts.form;

import org.apache.struts.upload.FormFile;

public class TemplateForm extends OrganisationForm {

	private Long idProcessType = null;
	private FormFile file = null;

	public Long getIdProcessType() {
		return idProcessType;
	}
	public void setIdProcessType(Long idProcessType) {
		this.idProcessType = idProcessType;
	}
	public FormFile getFile() {
		return file;
	}
	public void setFile(FormFile file) {
		this.file = file;
	}
}
