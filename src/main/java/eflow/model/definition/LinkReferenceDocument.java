/*
 * Contract for a reference document that points to an external link.
 */
package eflow.model.definition;

public interface LinkReferenceDocument {

    public abstract String getLink();

}
