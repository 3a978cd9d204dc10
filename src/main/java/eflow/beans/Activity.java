/*
 * Bean for one activity of a document: its position in the ordering, its name and description, and
 * the RoleImpl attached to it. The accessors make no checks.
 */
package eflow.beans;

import eflow.model.organisation.impl.RoleImpl;

/**
 * Atividade de um documento de qualidade, como eflow.xml.Xml a escreve.
 */
public class Activity {

	private Long id;
	/**
	 * A primitive int, so it defaults to 0 and two activities left unset share the same order.
	 */
	private int order;
	private String name;
	private String description;
	private RoleImpl role;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public RoleImpl getRole() {
		return role;
	}
	public void setRole(RoleImpl role) {
		this.role = role;
	}
}
