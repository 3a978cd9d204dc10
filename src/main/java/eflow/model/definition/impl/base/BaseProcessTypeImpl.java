package eflow.model.definition.impl.base;

/**
 * Persistent base for ProcessTypeImpl. Equality and hash depend only on the id.
 */
public abstract class BaseProcessTypeImpl implements java.io.Serializable {
    public static String PROP_NAME = "name";
    public static String PROP_ID = "id";

    // constructors
    public BaseProcessTypeImpl() {
        initialize();
    }

    /**
     * Constructor for primary key
     */
    public BaseProcessTypeImpl(java.lang.Long _id) {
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

    // collections
    private java.util.Set _definitionSet;
    private java.util.Set _templateSet;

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
        // The cached hash is cleared so the next hashCode call reflects the new id.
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
     * Return the value associated with the column: definitionSet
     */
    public java.util.Set getDefinitionSet() {
        return _definitionSet;
    }

    /**
     * Set the value related to the column: definitionSet
     */
    public void setDefinitionSet(java.util.Set _definitionSet) {
        this._definitionSet = _definitionSet;
    }

    public void addToDefinitionSet(Object obj) {
        // The set is created on the first add, so adding works even when the set is null.
        // getDefinitionSet can still return null before any add.
        if (null == this._definitionSet) {
            this._definitionSet = new java.util.HashSet();
        }

        _definitionSet.add(obj);
    }

    /**
     * Return the value associated with the column: templateSet
     */
    public java.util.Set getTemplateSet() {
        return _templateSet;
    }

    /**
     * Set the value related to the column: templateSet
     */
    public void setTemplateSet(java.util.Set _templateSet) {
        this._templateSet = _templateSet;
    }

    public void addToTemplateSet(Object obj) {
        if (null == this._templateSet) {
            this._templateSet = new java.util.HashSet();
        }

        _templateSet.add(obj);
    }


    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        // Any BaseProcessTypeImpl subclass with the same id matches, not only ProcessTypeImpl.
        if (!(obj instanceof BaseProcessTypeImpl)) {
            return false;
        } else {
            BaseProcessTypeImpl mObj = (BaseProcessTypeImpl) obj;
            if ((null == this.getId()) || (null == mObj.getId())) {
                return false;
            } else {
                return (this.getId().equals(mObj.getId()));
            }
        }
    }

    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCode) {
            // Without an id, the identity hash is returned and not stored.
            if (null == this.getId()) {
                return super.hashCode();
            } else {
                // For example, id 7 hashes the string "<runtime class name>:7".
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
