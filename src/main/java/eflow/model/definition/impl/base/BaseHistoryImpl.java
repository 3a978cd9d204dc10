/*
 * Abstract serializable entity base holding an id, a name, a description and a DefinitionImpl
 * reference stored under the property "company". Identity is the Long id: equals compares ids, and
 * hashCode caches a value built from the class name and id. setId clears that cache. Both
 * constructors end by calling initialize() as a subclass hook.
 */
package eflow.model.definition.impl.base;

import java.io.Serializable;

import org.jbpm.model.definition.impl.DefinitionImpl;

public abstract class BaseHistoryImpl  implements Serializable  {

	/**
	 * Each PROP_ constant is the bean property name for an accessor pair below; PROP_COMPANY is
	 * "company" for getCompany/setCompany.
	 */
	public static String PROP_DESCRIPTION = "description";
	public static String PROP_COMPANY = "company";
	public static String PROP_NAME = "name";
	public static String PROP_ID = "id";


	// constructors
	public BaseHistoryImpl () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseHistoryImpl (Long id) {
		this.setId(id);
		// initialize() runs after setId, so a subclass override already sees the id.
		initialize();
	}

	protected void initialize () {}



	/**
	 * Cached hash; Integer.MIN_VALUE means it still has to be computed.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long _id;

	// fields
	private String _name;
	private String _description;

	private DefinitionImpl _company;



	/**
	 * Return the unique identifier of this class
	 */
	public Long getId () {
		return _id;
	}

	/**
	 * Set the unique identifier of this class
	 * @param id the new ID
	 */
	public void setId (Long id) {
		this._id = id;
		// The hash depends on the id, so clearing it here keeps hashCode in step with the new id.
		this.hashCode = Integer.MIN_VALUE;
	}




	public String getName () {
		return _name;
	}

	public void setName (String name) {
		this._name = name;
	}



	public String getDescription () {
		return _description;
	}

	public void setDescription (String description) {
		this._description = description;
	}



	public DefinitionImpl getCompany () {
		return _company;
	}

	/**
	 * Stores the DefinitionImpl as given.
	 */
	public void setCompany (DefinitionImpl company) {
		this._company = company;
	}




	@Override
	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof BaseHistoryImpl)) return false;
		else {
			BaseHistoryImpl mObj = (BaseHistoryImpl) obj;
			// An instance with a null id never equals anything, even another instance with a null
			// id.
			if (null == this.getId() || null == mObj.getId()) return false;
			else return (this.getId().equals(mObj.getId()));
		}
	}


	@Override
	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, the identity hash is used and not cached.
			if (null == this.getId()) return super.hashCode();
			else
			{
				// E.g. id 3 gives "<runtime class name>:3"; the hash of that string is cached
				// until setId is called again.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	@Override
	public String toString () {
		return super.toString();
	}


}
