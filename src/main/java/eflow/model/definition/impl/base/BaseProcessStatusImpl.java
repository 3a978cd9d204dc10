package eflow.model.definition.impl.base;

import eflow.model.definition.impl.ProcessStatusImpl;

/**
 * Persistent base for ProcessStatusImpl. Identity rests on the id alone, never on name or
 * description.
 */
public abstract class BaseProcessStatusImpl implements java.io.Serializable {
    public static String REF = "ProcessStatusImpl";
    public static String PROP_NAME = "name";
    public static String PROP_DESCRIPTION = "description";

    // constructors
    public BaseProcessStatusImpl() {
        // initialize is an empty hook for subclasses. The key constructor calls it after setId, so
        // an override can see the id.
        initialize();
    }

    /**
     * Constructor for primary key
     */
    public BaseProcessStatusImpl(java.lang.Long id) {
        this.setId(id);
        initialize();
    }

    protected void initialize() {
    }

    /**
     * Integer.MIN_VALUE means no hash has been cached yet.
     */
    private int hashCode = Integer.MIN_VALUE;

    // primary key
    private java.lang.Long id;

    // fields
    private String name;
    private String description;

    // many to one
    private eflow.model.organisation.impl.CompanyImpl company;

    // collections
    private java.util.Set definitionSet;

    /**
     * Return the unique identifier of this class
     */
    public java.lang.Long getId() {
        return id;
    }

    /**
     * Set the unique identifier of this class
     */
    public void setId(java.lang.Long id) {
        this.id = id;
        // A new id clears the cached hash. An instance already stored in a HashSet under the old
        // hash can no longer be found there.
        this.hashCode = Integer.MIN_VALUE;
    }

    /**
     * Return the value associated with the column: name
     */
    public String getName() {
        return name;
    }

    /**
     * Set the value related to the column: name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Return the value associated with the column: description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the value related to the column: description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Return the value associated with the column: company_id
     */
    public eflow.model.organisation.impl.CompanyImpl getCompany() {
        return company;
    }

    /**
     * Set the value related to the column: company_id
     */
    public void setCompany(eflow.model.organisation.impl.CompanyImpl company) {
        this.company = company;
    }

    /**
     * Return the value associated with the column: definitionSet
     */
    public java.util.Set getDefinitionSet() {
        return definitionSet;
    }

    /**
     * Set the value related to the column: definitionSet
     */
    public void setDefinitionSet(java.util.Set definitionSet) {
        this.definitionSet = definitionSet;
    }


    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        if (!(obj instanceof eflow.model.definition.impl.ProcessStatusImpl)) {
            return false;
        } else {
            ProcessStatusImpl processStatusImpl = (ProcessStatusImpl) obj;

            // If either side has no id yet, the result is false.
            if ((null == this.getId()) || (null == processStatusImpl.getId())) {
                return false;
            } else {
                return (this.getId().equals(processStatusImpl.getId()));
            }
        }
    }

    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCode) {
            if (null == this.getId()) {
                // An unsaved instance falls back to the identity hash and does not cache it, so
                // its hash changes once an id is set.
                return super.hashCode();
            } else {
                // The hash uses the runtime class name. For example, id 42 hashes the string
                // "<class name>:42", because a Long of 42 hashes to 42.
                String hashStr = this.getClass().getName() + ":" +
                    this.getId().hashCode();
                this.hashCode = hashStr.hashCode();
            }
        }

        return this.hashCode;
    }

    public String toString() {
        return super.toString();
    }
}
