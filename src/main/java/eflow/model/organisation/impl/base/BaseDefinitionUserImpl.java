package eflow.model.organisation.impl.base;

import java.io.Serializable;

/**
 * Persistent link between a UserImpl and a DefinitionImpl, identified by its own id.
 */
public abstract class BaseDefinitionUserImpl implements Serializable {

	public static String PROP_DEFINITION = "definition";
	public static String PROP_USER = "user";
	public static String PROP_ID = "id";


	// constructors
	public BaseDefinitionUserImpl () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseDefinitionUserImpl (java.lang.Long _id) {
		this.setId(_id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseDefinitionUserImpl (
		java.lang.Long _id,
		eflow.model.user.impl.UserImpl _user,
		org.jbpm.model.definition.impl.DefinitionImpl _definition) {

		this.setId(_id);
		this.setUser(_user);
		this.setDefinition(_definition);
		initialize();
	}

	/**
	 * Hook called last by each constructor, after the fields it receives are set.
	 */
	protected void initialize () {}



	/**
	 * Integer.MIN_VALUE means the hash is not computed yet; setId resets it.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private java.lang.Long _id;

	// fields
	private eflow.model.user.impl.UserImpl _user;
	private org.jbpm.model.definition.impl.DefinitionImpl _definition;



	/**
	 * Return the unique identifier of this class
     */
	public java.lang.Long getId () {
		return _id;
	}

	/**
	 * Set the unique identifier of this class
	 * @param _id the new ID
	 */
	public void setId (java.lang.Long _id) {
		this._id = _id;
		this.hashCode = Integer.MIN_VALUE;
	}




	public eflow.model.user.impl.UserImpl getUser () {
		return _user;
	}
	/**
	 * Set the value related to the column: _user
	 * @param _user the _user value
	 */
	public void setUser (eflow.model.user.impl.UserImpl _user) {
		this._user = _user;
	}




	public org.jbpm.model.definition.impl.DefinitionImpl getDefinition () {
		return _definition;
	}
	/**
	 * Set the value related to the column: _definition
	 * @param _definition the _definition value
	 */
	public void setDefinition (org.jbpm.model.definition.impl.DefinitionImpl _definition) {
		this._definition = _definition;
	}





	public boolean equals (Object obj) {
		if (null == obj) return false;
		// Accepts any BaseDefinitionUserImpl subclass and compares only ids; user and definition
		// are ignored.
		if (!(obj instanceof BaseDefinitionUserImpl)) return false;
		else {
			BaseDefinitionUserImpl mObj = (BaseDefinitionUserImpl) obj;
			if (null == this.getId() || null == mObj.getId()) return false;
			else return (this.getId().equals(mObj.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With a null id the identity hash is returned and not cached.
			if (null == this.getId()) return super.hashCode();
			else {
				// For id 3 on a DefinitionUserImpl, the string hashed is
				// "eflow.model.organisation.impl.DefinitionUserImpl:3".
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		return super.toString();
	}


}
