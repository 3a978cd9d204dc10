/*
 * Marker type for companies, adding nothing beyond Organisation's id, name and description.
 */
package eflow.model.organisation;

public interface Company extends Organisation {

}
