/*
 * Struts form of eight properties. The id and revision are Longs, the date is a java.util.Date and
 * the rest are Strings, all starting null, with no checks in the accessors.
 */
package eflow.web.struts.form;

import java.util.Date;

import org.apache.struts.action.ActionForm;

public class ProcessForm extends ActionForm {

	private Long id = null;
	private String code = null;
	private String title = null;
	/**
	 * The revision is numeric here, so a request value that is not a number cannot be held as
	 * given.
	 */
	private Long revision = null;
	private String area = null;
	private String type = null;
	/**
	 * The status is free text, and no set of allowed values is enforced here.
	 */
	private String status = null;
	private Date date = null;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getRevision() {
		return revision;
	}

	public void setRevision(Long revision) {
		this.revision = revision;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

}
