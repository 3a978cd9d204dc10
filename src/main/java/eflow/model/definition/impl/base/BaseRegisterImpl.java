package eflow.model.definition.impl.base;

import eflow.model.definition.impl.RegisterImpl;

import org.jbpm.model.definition.impl.DefinitionImpl;

/**
 * Persistent base for RegisterImpl. Identity is the id only. All other fields are plain strings
 * stored exactly as given. Sort order comes from compareTo below, not from any field.
 */
public abstract class BaseRegisterImpl implements java.lang.Comparable,
    java.io.Serializable {
    public static String REF = "RegisterImpl";
    public static String PROP_INDEX = "index";
    public static String PROP_LOCAL = "local";
    public static String PROP_DESCRIPTION = "description";
    public static String PROP_ACCESS = "access";
    public static String PROP_DISCARDING = "discarding";
    public static String PROP_PROTECAO = "protecao";
    public static String PROP_CODE = "code";
    public static String PROP_COMPANY = "company";
    public static String PROP_NAME = "name";
    public static String PROP_ID = "id";
    public static String PROP_INACTIVE = "inactive";
    public static String PROP_FILE = "file";

    // constructors
    public BaseRegisterImpl() {
        initialize();
    }

    /**
     * Constructor for primary key
     */
    public BaseRegisterImpl(java.lang.Long id) {
        // The id is set before initialize, so an override of initialize can use it.
        this.setId(id);
        initialize();
    }

    protected void initialize() {
    }

    private int hashCode = Integer.MIN_VALUE;

    // primary key
    private java.lang.Long id;

    // fields
    private String name;
    private String code;
    private String description;
    private String access;
    private String index;
    private String file;
    private String local;
    private String inactive;
    private String discarding;
    private String protecao;

    // many to one
    private eflow.model.organisation.impl.CompanyImpl company;

    // collections
    private java.util.Set<DefinitionImpl> definitionSet;

    /**
     * Return the unique identifier of this class
     */
    public java.lang.Long getId() {
        return id;
    }

    /**
     * Set the unique identifier of this class
     *
     * @param id
     *            the new ID
     */
    public void setId(java.lang.Long id) {
        this.id = id;
        // The cached hash is cleared. A RegisterImpl already held in a HashSet or TreeSet under
        // the old hash can no longer be found there.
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
     *
     * @param name
     *            the name value
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Return the value associated with the column: mskcode
     */
    public String getCode() {
        return code;
    }

    /**
     * Set the value related to the column: mskcode
     *
     * @param mskcode
     *            the mskcode value
     */
    public void setCode(String mskcode) {
        this.code = mskcode;
    }

    /**
     * Return the value associated with the column: mskdescription
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the value related to the column: mskdescription
     *
     * @param description
     *            the description value
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Return the value associated with the column: access
     */
    public String getAccess() {
        return access;
    }

    /**
     * Set the value related to the column: access
     *
     * @param access
     *            the access value
     */
    public void setAccess(String access) {
        this.access = access;
    }

    /**
     * Return the value associated with the column: index
     */
    public String getIndex() {
        return index;
    }

    /**
     * Set the value related to the column: index
     *
     * @param index
     *            the index value
     */
    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Return the value associated with the column: file
     */
    public String getFile() {
        return file;
    }

    /**
     * Set the value related to the column: file
     *
     * @param mskfile
     *            the file value
     */
    public void setFile(String mskfile) {
        this.file = mskfile;
    }

    /**
     * Return the value associated with the column: local
     */
    public String getLocal() {
        return local;
    }

    /**
     * Set the value related to the column: local
     *
     * @param local
     *            the local value
     */
    public void setLocal(String local) {
        this.local = local;
    }

    /**
     * Return the value associated with the column: mskinactive
     */
    public String getInactive() {
        return inactive;
    }

    /**
     * Set the value related to the column: mskinactive
     *
     * @param mskinactive
     *            the mskinactive value
     */
    public void setInactive(String mskinactive) {
        this.inactive = mskinactive;
    }

    /**
     * Return the value associated with the column: discard
     */
    public String getDiscarding() {
        return discarding;
    }

    /**
     * Set the value related to the column: discard
     *
     * @param discard
     *            the discard value
     */
    public void setDiscarding(String discard) {
        this.discarding = discard;
    }

    /**
     * Return the value associated with the column: protecao
     */
    public String getProtecao() {
        return protecao;
    }

    /**
     * Set the value related to the column: protecao
     *
     * @param protecao
     *            the protecao value
     */
    public void setProtecao(String protecao) {
        this.protecao = protecao;
    }

    /**
     * Return the value associated with the column: company_id
     */
    public eflow.model.organisation.impl.CompanyImpl getCompany() {
        return company;
    }

    /**
     * Set the value related to the column: company_id
     *
     * @param company
     *            the company value
     */
    public void setCompany(eflow.model.organisation.impl.CompanyImpl company) {
        this.company = company;
    }

    /**
     * Return the value associated with the column: definitionSet
     */
    public java.util.Set<DefinitionImpl> getDefinitionSet() {
        return definitionSet;
    }

    /**
     * Set the value related to the column: definitionSet
     *
     * @param definitionSet
     *            the definitionSet value
     */
    public void setDefinitionSet(java.util.Set<DefinitionImpl> definitionSet) {
        // The caller's set itself is kept, not a copy, so later changes to it show through
        // getDefinitionSet.
        this.definitionSet = definitionSet;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        // Only RegisterImpl and its subclasses can match. Any other BaseRegisterImpl subclass
        // never does.
        if (!(obj instanceof eflow.model.definition.impl.RegisterImpl)) {
            return false;
        } else {
            RegisterImpl registerImpl = (RegisterImpl) obj;

            // If either side has no id, the result is false.
            if ((null == this.getId()) || (null == registerImpl.getId())) {
                return false;
            } else {
                return (this.getId().equals(registerImpl.getId()));
            }
        }
    }

    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCode) {
            if (null == this.getId()) {
                // An unsaved instance uses the identity hash without caching it, so both its hash
                // and its sort position change once an id is set.
                return super.hashCode();
            } else {
                // For example, id 10 hashes the string "<runtime class name>:10". Because the
                // class name is part of the string, hash order does not follow id order.
                String hashStr = this.getClass().getName() + ":" +
                    this.getId().hashCode();
                this.hashCode = hashStr.hashCode();
            }
        }

        return this.hashCode;
    }

    /**
     * Instances are ordered by hash, and the method returns 1 when obj's hash is larger, so they
     * sort by descending hash. Two instances with equal hashes compare as 0 even when their ids
     * differ, and a sorted set keeps only one of them. obj must not be null, because
     * obj.hashCode() is called on it without a type or null check.
     */
    public int compareTo(Object obj) {
        if (obj.hashCode() > hashCode()) {
            return 1;
        } else if (obj.hashCode() < hashCode()) {
            return -1;
        } else {
            return 0;
        }
    }

    public String toString() {
        return super.toString();
    }
}
