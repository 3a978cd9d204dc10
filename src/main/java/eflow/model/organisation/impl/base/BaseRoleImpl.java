/*
 * Abstract persistent base for a role, holding an id, name, description, one company, a position
 * set and a definition-role set. Equality and hashing use the id alone; the hash is cached until
 * setId clears it. compareTo orders roles by that hash, so it shares the id-based identity used by
 * equals.
 */
package eflow.model.organisation.impl.base;

import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.RoleImpl;

import java.io.Serializable;
import java.util.Set;

public abstract class BaseRoleImpl
	implements Comparable, Serializable
{
	/**
	 * Entity name as a string, kept next to the property-name constants.
	 */
	public static String REF = "RoleImpl";
	public static String PROP_DESCRIPTION = "description";
	public static String PROP_NAME = "name";

	// constructors
	public BaseRoleImpl () {
		initialize();
	}

	public BaseRoleImpl(java.lang.Long id) {
		this.setId(id);
		initialize();
	}

	public BaseRoleImpl(
		java.lang.Long id,
		CompanyImpl company) {

		this.setId(id);
		this.setCompany(company);
		initialize();
	}
	
	protected void initialize () {}

	/**
	 * MIN_VALUE means the hash has not been computed for the current id.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private java.lang.Long id;
	// fields
	private java.lang.String description;
	private java.lang.String name;

	// many to one
	private CompanyImpl company;
	// collections
	private Set positionSet;
	private Set definitionRoleSet;

	// Primary Key
	public java.lang.Long getId() {
		return id;
	}

	public void setId(java.lang.Long id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}
	// Fields 
	
	public java.lang.String getDescription() {
		return description;
	}

	public void setDescription(java.lang.String description) {
		this.description = description;
	}
	
	public java.lang.String getName() {
			return name;
		}

		public void setName(java.lang.String name) {
			this.name = name;
		}
	
	public CompanyImpl getCompany () {
		
		return company;
	}

	public void setCompany (CompanyImpl company) {
		
		this.company = company;
	}
	
	public Set getPositionSet () {

			return positionSet;
		}

		public void setPositionSet (Set positionSet) {
			this.positionSet = positionSet;
		}
	


	@Override
	public boolean equals(Object obj) {
		if (null == obj) return false;
		// The check is against RoleImpl, not BaseRoleImpl, and both ids must be non-null for
		// equality.
		if (!(obj instanceof RoleImpl)) return false;
		else {
			RoleImpl roleImpl = (RoleImpl) obj;
			if (null != this.getId() && null != roleImpl.getId()) {
				return (this.getId().equals(roleImpl.getId()));
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the identity hash is returned and not cached.
			if (null == this.getId()) return super.hashCode();
			else {
				// For example, runtime class eflow.model.organisation.impl.RoleImpl with id 7
				// hashes "eflow.model.organisation.impl.RoleImpl:7".
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	/**
	 * Orders by hash, as BaseRegisterImpl does, so roles can sit in the TreeSet of
	 * PositionImpl.addRole.
	 */
	public int compareTo (Object obj) {
		// Ordering is descending by hash: with this hash 10 and the other 20, the result is 1, so
		// this sorts after. Distinct roles with equal hashes return 0, and a TreeSet then keeps
		// only one of them.
		if (obj.hashCode() > hashCode()) return 1;
		else if (obj.hashCode() < hashCode()) return -1;
		else return 0;
	}

	@Override
	public String toString () {
		// Gives Object's class name plus identity hash.
		return super.toString();
	}

	public Set getDefinitionRoleSet () {
		return definitionRoleSet;
	}

	public void setDefinitionRoleSet (Set definitionRoleSet) {
		this.definitionRoleSet = definitionRoleSet;
	}

}
