package eflow.model.definition.impl.base;

/**
 * Persistent base for ReferenceDocumentImpl. Identity is the id only, so two documents with the
 * same code or name but different ids are not equal.
 */
public abstract class BaseReferenceDocumentImpl implements java.io.Serializable {
    public static String PROP_TYPE = "type";
    public static String PROP_DESCRIPTION = "description";
    public static String PROP_CODE = "code";
    public static String PROP_COMPANY = "company";
    public static String PROP_NAME = "name";
    public static String PROP_ID = "id";

    // constructors
    public BaseReferenceDocumentImpl() {
        initialize();
    }

    /**
     * Constructor for primary key
     */
    public BaseReferenceDocumentImpl(java.lang.Long _id) {
        // The id is set before initialize runs, so an override of initialize can read it.
        this.setId(_id);
        initialize();
    }

    protected void initialize() {
    }

    private int hashCode = Integer.MIN_VALUE;

    // primary key
    private java.lang.Long _id;

    // fields
    private String _name;
    private String _code;
    private String _description;
    /**
     * type is an Integer, so it is null until it is set.
     */
    private Integer _type;

    // many to one
    private eflow.model.organisation.impl.CompanyImpl _company;

    /**
     * Return the unique identifier of this class
     */
    public java.lang.Long getId() {
        return _id;
    }

    /**
     * Set the unique identifier of this class
     */
    public void setId(java.lang.Long _id) {
        this._id = _id;
        // The cached hash is cleared so it is recomputed from the new id.
        this.hashCode = Integer.MIN_VALUE;
    }

    /**
     * Return the value associated with the column: name
     */
    public String getName() {
        return _name;
    }

    /**
     * Set the value related to the column: name
     */
    public void setName(String _name) {
        this._name = _name;
    }

    /**
     * Return the value associated with the column: code
     */
    public String getCode() {
        return _code;
    }

    /**
     * Set the value related to the column: code
     */
    public void setCode(String _code) {
        this._code = _code;
    }

    /**
     * Return the value associated with the column: description
     */
    public String getDescription() {
        return _description;
    }

    /**
     * Set the value related to the column: description
     */
    public void setDescription(String _description) {
        this._description = _description;
    }

    /**
     * Return the value associated with the column: type
     */
    public Integer getType() {
        return _type;
    }

    /**
     * Set the value related to the column: type
     */
    public void setType(Integer _type) {
        this._type = _type;
    }

    /**
     * Return the value associated with the column: company
     */
    public eflow.model.organisation.impl.CompanyImpl getCompany() {
        return _company;
    }

    /**
     * Set the value related to the column: company
     */
    public void setCompany(eflow.model.organisation.impl.CompanyImpl _company) {
        this._company = _company;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        // Any BaseReferenceDocumentImpl subclass with an equal id matches.
        if (!(obj instanceof BaseReferenceDocumentImpl)) {
            return false;
        } else {
            BaseReferenceDocumentImpl mObj = (BaseReferenceDocumentImpl) obj;
            // Unsaved instances (null id) never compare equal.
            if ((null == this.getId()) || (null == mObj.getId())) {
                return false;
            } else {
                return (this.getId().equals(mObj.getId()));
            }
        }
    }

    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCode) {
            // For an unsaved instance the identity hash is not cached, so the hash changes after
            // the id is assigned.
            if (null == this.getId()) {
                return super.hashCode();
            } else {
                // For example, id 3 hashes the string "<runtime class name>:3".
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
