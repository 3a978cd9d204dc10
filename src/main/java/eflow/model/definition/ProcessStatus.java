/*
 * Read-only contract for a process status: id, name and description.
 */
package eflow.model.definition;

public interface ProcessStatus {
    public Long getId();

    public String getName();

    public String getDescription();

    
}
