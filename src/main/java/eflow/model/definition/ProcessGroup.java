/*
 * Read-only contract for a process group: id, name and description.
 */
package eflow.model.definition;

public interface ProcessGroup {

    public Long getId();

    public String getName();

    public String getDescription();

}
