/*
 * Read-only view that exposes nothing but a Long identifier.
 */
package eflow.model.organisation;

public interface DefinitionUser {
	Long getId();
}
