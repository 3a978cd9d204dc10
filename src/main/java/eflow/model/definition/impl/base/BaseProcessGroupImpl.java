/*
 * Abstract serializable entity base for a process group: an id, a name and a description, a
 * CompanyImpl, and a raw Set held as definitionSet. Identity is the Long id: equals only accepts
 * ProcessGroupImpl instances with the same non-null id, and hashCode caches a value built from the
 * class name and id. setId clears that cache. Both constructors end with the initialize() hook.
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.organisation.impl.CompanyImpl;

import java.io.Serializable;
import java.util.Set;

public abstract class BaseProcessGroupImpl  implements Serializable {

	/**
	 * REF holds the concrete class name as a string; the PROP_ constants are property names for
	 * the accessors below, e.g. PROP_NAME is "name".
	 */
	public static String REF = "ProcessGroupImpl";
	public static String PROP_DESCRIPTION = "description";
	public static String PROP_NAME = "name";


	// constructors
	public BaseProcessGroupImpl () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseProcessGroupImpl (Long id) {
		this.setId(id);
		// Runs after setId, so an initialize() override already sees the id.
		initialize();
	}

	protected void initialize () {}



	/**
	 * Cached hash; Integer.MIN_VALUE means it has not been computed yet.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String description;
	private String name;

	private CompanyImpl company;

	// collections
	private Set definitionSet;



	/**
	 * Return the unique identifier of this class
	 */
	public Long getId () {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 * @param id the new ID
	 */
	public void setId (Long id) {
		this.id = id;
		// The hash is derived from the id, so it is cleared whenever the id changes.
		this.hashCode = Integer.MIN_VALUE;
	}




	public String getDescription () {
		return description;
	}

	public void setDescription (String description) {
		this.description = description;
	}



	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}



	public CompanyImpl getCompany () {
		return company;
	}

	public void setCompany (CompanyImpl company) {
		this.company = company;
	}



	public Set getDefinitionSet () {
		return definitionSet;
	}

	public void setDefinitionSet (Set definitionSet) {
		this.definitionSet = definitionSet;
	}





	@Override
	public boolean equals (Object obj) {
		if (null == obj) return false;
		// The check is against the subclass ProcessGroupImpl, so any other BaseProcessGroupImpl
		// subclass gives false here.
		if (!(obj instanceof ProcessGroupImpl)) return false;
		else {
			ProcessGroupImpl processGroupImpl = (ProcessGroupImpl) obj;
			// A null id on either side gives false; otherwise the Long ids decide.
			if (null == this.getId() || null == processGroupImpl.getId()) return false;
			else return (this.getId().equals(processGroupImpl.getId()));
		}
	}


	@Override
	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the identity hash is returned and nothing is cached.
			if (null == this.getId()) return super.hashCode();
			else
			{
				// E.g. id 9 gives "<runtime class name>:9", and the hash of that string is cached
				// until setId is called.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	@Override
	public String toString () {
		// Returns the inherited string; neither the name nor the id is included.
		return super.toString();
	}


}
