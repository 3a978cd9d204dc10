/*
 * Holds a company's mutable state: id, name, description, a file name with its raw bytes, and
 * seven sets of related objects, of which only the area and role sets have add helpers. Equality
 * and hashing depend on id alone. The hash is built from the class name and id, then cached until
 * setId resets it. Each constructor assigns the id it receives and then calls initialize.
 */
package eflow.model.organisation.impl.base;

import eflow.model.organisation.impl.CompanyImpl;

import java.io.Serializable;

public abstract class BaseCompanyImpl implements Serializable {

	/**
	 * Class and property names as strings, matching the fields of the same names.
	 */
	public static String REF = "CompanyImpl";
	public static String PROP_NAME = "name";
	public static String PROP_DESCRIPTION = "description";
	public static String PROP_FILE_NAME = "fileName";
	public static String PROP_BYTES = "bytes";

	public BaseCompanyImpl() {
		initialize();
	}

	public BaseCompanyImpl(java.lang.Long id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook that each constructor calls after the id is set, so an override can rely on it.
	 */
	protected void initialize () {}

	/**
	 * Integer.MIN_VALUE marks the cached hash as not yet computed.
	 */
	private int hashCode = Integer.MIN_VALUE;
	private java.lang.Long id;
	private java.lang.String name;
	private java.lang.String description;
	private java.lang.String fileName;
	/**
	 * The setter and getter pass the same array reference in and out, so changes made through
	 * either side show on the other.
	 */
	private byte[] bytes;
	private java.util.Set processStatusSet;
	private java.util.Set processGroupSet;
	private java.util.Set areaSet;
	private java.util.Set referenceDocumentSet;
	private java.util.Set registerSet;
	private java.util.Set templateSet;
	private java.util.Set roleSet;
	
	public java.lang.Long getId() {
		return id;
	}

	public void setId(java.lang.Long id) {
		this.id = id;
		// Resets the cache so hashCode is rebuilt from the new id.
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

	public java.lang.String getFileName() {
		return fileName;
	}

	public void setFileName(java.lang.String fileName) {
		this.fileName = fileName;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}

	public java.util.Set getProcessStatusSet() {
		return processStatusSet;
	}

	public void setProcessStatusSet(java.util.Set processStatusSet) {
		this.processStatusSet = processStatusSet;
	}

	public java.util.Set getProcessGroupSet() {
		return processGroupSet;
	}

	public void setProcessGroupSet(java.util.Set processGroupSet) {
		this.processGroupSet = processGroupSet;
	}

	public java.util.Set getAreaSet() {
		return areaSet;
	}

	public void setAreaSet(java.util.Set areaSet) {
		this.areaSet = areaSet;
	}

	/**
	 * Creates a HashSet on first use when the set is null, then adds the area; a set already
	 * assigned through setAreaSet is reused as given.
	 */
	public void addToareaSet(eflow.model.organisation.impl.AreaImpl areaImpl) {
		if (null == getAreaSet()) setAreaSet(new java.util.HashSet());
		getAreaSet().add(areaImpl); 
	}

	public java.util.Set getReferenceDocumentSet() {
		return referenceDocumentSet;
	}

	public void setReferenceDocumentSet(java.util.Set referenceDocumentSet) {
		this.referenceDocumentSet = referenceDocumentSet;
	}

	public java.util.Set getRegisterSet() {
		return registerSet;
	}

	public void setRegisterSet(java.util.Set registerSet) {
		this.registerSet = registerSet;
	}

	public java.util.Set getTemplateSet() {
		return templateSet;
	}

	public void setTemplateSet(java.util.Set templateSet) {
		this.templateSet = templateSet;
	}

	public java.util.Set getRoleSet() {
		return roleSet;
	}

	public void setRoleSet(java.util.Set roleSet) {
		this.roleSet = roleSet;
	}

	/**
	 * Same lazy HashSet creation as addToareaSet, whereas PositionImpl.addRole starts its role set
	 * as a TreeSet.
	 */
	public void addToroleSet(eflow.model.organisation.impl.RoleImpl roleImpl) {
		if (null == getRoleSet()) setRoleSet(new java.util.HashSet());
		getRoleSet().add(roleImpl); 
	}

	public boolean equals(Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof CompanyImpl)) return false;
		else {
			CompanyImpl companyImpl = (CompanyImpl) obj;
			// Companies without an id never compare equal, even to themselves, so two unsaved
			// companies are always distinct.
			if (null == this.getId() || null == companyImpl.getId()) return false;
			else return (this.getId().equals(companyImpl.getId()));
		}
	}
	
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id it returns identity hashing without caching, so the hash of a new company
			// changes once it receives an id.
			if (null == this.getId()) return super.hashCode();
			else {
				// For id 7 the hashed string is "eflow.model.organisation.impl.CompanyImpl:7"; the
				// class name comes from getClass, so a subclass gives a different hash for the
				// same id.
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
