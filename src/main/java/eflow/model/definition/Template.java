/*
 * Read-only contract for a template: id, name, description and file name.
 */
package eflow.model.definition;

public interface Template {

    public abstract Long getId();

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getFileName();

}
