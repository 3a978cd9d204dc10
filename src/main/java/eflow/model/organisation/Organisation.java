/*
 * Common serializable read contract for organisation entities: a Long id, a name and a
 * description.
 */
package eflow.model.organisation;

import java.io.Serializable;

public interface Organisation extends Serializable {

	Long getId();

	String getName();
	
	String getDescription();
}
