/*
 * Mutable bean holding a process document's header text fields and five untyped lists of related
 * items, reached only through getters and setters. Every text field is a String, the date
 * included, so no format is checked. The getters hand out the live lists, so callers add to them
 * in place.
 */
package eflow.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Documento de qualidade de um processo, como eflow.xml.Xml o escreve. As listas comecam vazias.
 */
public class Document {

	private Long id;
	private String code;
	/**
	 * The revision is a String here, unlike the Long revision in ProcessForm.
	 */
	private String revision;
	private String logo;
	private String image;
	private String title;
	private String name;
	private String type;
	private String group;
	private String description;
	private String responsible;
	private String objective;
	private String application;
	private String elaboredBy;
	private String approvedBy;
	private String history;
	/**
	 * The date is kept as text already formatted by whoever sets it, and nothing here parses or
	 * checks it.
	 */
	private String date;
	/**
	 * All five raw Lists start as empty ArrayLists, so their getters return a usable list unless a
	 * setter was given null. No element type is enforced.
	 */
	private List listRegister = new ArrayList();
	private List listAnnex = new ArrayList();
	private List listReference = new ArrayList();
	private List listActivity = new ArrayList();
	private List listPosition = new ArrayList();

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
	public String getRevision() {
		return revision;
	}
	public void setRevision(String revision) {
		this.revision = revision;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getResponsible() {
		return responsible;
	}
	public void setResponsible(String responsible) {
		this.responsible = responsible;
	}
	public String getObjective() {
		return objective;
	}
	public void setObjective(String objective) {
		this.objective = objective;
	}
	public String getApplication() {
		return application;
	}
	public void setApplication(String application) {
		this.application = application;
	}
	public String getElaboredBy() {
		return elaboredBy;
	}
	public void setElaboredBy(String elaboredBy) {
		this.elaboredBy = elaboredBy;
	}
	public String getApprovedBy() {
		return approvedBy;
	}
	public void setApprovedBy(String approvedBy) {
		this.approvedBy = approvedBy;
	}
	public String getHistory() {
		return history;
	}
	public void setHistory(String history) {
		this.history = history;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * Returns the list object itself, so any additions the caller makes change this document.
	 */
	public List getListRegister() {
		return listRegister;
	}
	/**
	 * Replaces the list outright, so after a null argument the getter returns null.
	 */
	public void setListRegister(List listRegister) {
		this.listRegister = listRegister;
	}
	public List getListAnnex() {
		return listAnnex;
	}
	public void setListAnnex(List listAnnex) {
		this.listAnnex = listAnnex;
	}
	public List getListReference() {
		return listReference;
	}
	public void setListReference(List listReference) {
		this.listReference = listReference;
	}
	public List getListActivity() {
		return listActivity;
	}
	public void setListActivity(List listActivity) {
		this.listActivity = listActivity;
	}
	public List getListPosition() {
		return listPosition;
	}
	public void setListPosition(List listPosition) {
		this.listPosition = listPosition;
	}
}
