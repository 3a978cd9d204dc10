/*
 * Marker type for areas, adding nothing beyond Organisation's id, name and description.
 */
package eflow.model.organisation;

public interface Area extends Organisation {

}
