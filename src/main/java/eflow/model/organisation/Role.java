/*
 * Marker type for roles, adding nothing beyond Organisation's id, name and description.
 */
package eflow.model.organisation;

public interface Role  extends Organisation  {

}
