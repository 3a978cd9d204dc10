/*
 * Holds an area's mutable state: id, name, description, an id_pai value, its company and a set of
 * positions. Equality and hashing go by id alone, with the hash cached until setId clears it. Each
 * constructor assigns what it receives and then calls initialize.
 */
package eflow.model.organisation.impl.base;

import eflow.model.organisation.impl.AreaImpl;

import java.io.Serializable;

public abstract class BaseAreaImpl implements Serializable {

	/**
	 * Class and property names as strings, matching the field names below.
	 */
	public static String REF = "AreaImpl";
	public static String PROP_NAME = "name";
	public static String PROP_DESCRIPTION = "description";
	public static String PROP_ID_PAI = "id_pai";

	public BaseAreaImpl() {
		initialize();
	}

	public BaseAreaImpl(java.lang.Long id) {
		this.setId(id);
		initialize();
	}

	public BaseAreaImpl(java.lang.Long id, eflow.model.organisation.impl.CompanyImpl company) {
		this.setId(id);
		this.setCompany(company);
		initialize();
	}

	/**
	 * Empty hook that every constructor calls last, after id and company are assigned, so an
	 * override sees those values.
	 */
	protected void initialize () {}

	/**
	 * Integer.MIN_VALUE means the hash has not been computed yet.
	 */
	private int hashCode = Integer.MIN_VALUE;
	private java.lang.Long id;
	private java.lang.String name;
	private java.lang.String description;
	private java.lang.Long id_pai;
	private eflow.model.organisation.impl.CompanyImpl company;
	private java.util.Set positionSet;
	
	public java.lang.Long getId() {
		return id;
	}

	public void setId(java.lang.Long id) {
		this.id = id;
		// Clears the cached hash so the next hashCode call derives it from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(java.lang.String name) {
		this.name = name;
	}

	public java.lang.String getDescription() {
		return description;
	}

	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	public java.lang.Long getId_pai() {
		return id_pai;
	}

	public void setId_pai(java.lang.Long id_pai) {
		this.id_pai = id_pai;
	}

	public eflow.model.organisation.impl.CompanyImpl getCompany() {
		return company;
	}

	public void setCompany(eflow.model.organisation.impl.CompanyImpl company) {
		this.company = company;
	}

	public java.util.Set getPositionSet() {
		return positionSet;
	}

	public void setPositionSet(java.util.Set positionSet) {
		this.positionSet = positionSet;
	}

	/**
	 * Creates a HashSet the first time when the set is null, then adds; adding a position already
	 * present leaves the set unchanged.
	 */
	public void addTopositionSet(eflow.model.organisation.impl.PositionImpl positionImpl) {
		if (null == getPositionSet()) setPositionSet(new java.util.HashSet());
		getPositionSet().add(positionImpl); 
	}
	
	public boolean equals(Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof AreaImpl)) return false;
		else {
			AreaImpl areaImpl = (AreaImpl) obj;
			// An area with no id is equal to nothing, not even itself, so two unsaved areas never
			// match.
			if (null == this.getId() || null == areaImpl.getId()) return false;
			else return (this.getId().equals(areaImpl.getId()));
		}
	}
	
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id it uses identity hashing and caches nothing, so the value changes once
			// an id is set.
			if (null == this.getId()) return super.hashCode();
			else {
				// For id 5 this hashes the string "eflow.model.organisation.impl.AreaImpl:5",
				// since Long 5 hashes to 5.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}
	
	public String toString() {
		return super.toString();
	}

}
