/*
 * Read-only contract for a reference document: id, name, description and code, plus Integer type
 * constants TYPE_REFERENCE 0 and TYPE_ANNEX 1.
 */
package eflow.model.definition;

public interface ReferenceDocument {

    public static final Integer TYPE_REFERENCE = new Integer(0);
    public static final Integer TYPE_ANNEX = new Integer(1);

    public abstract Long getId();

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getCode();

}
