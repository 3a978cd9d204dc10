/*
 * Read-only contract for a process type, exposing only id and name.
 */
package eflow.model.definition;

public interface ProcessType {

    public Long getId();

    public String getName();
    
}
