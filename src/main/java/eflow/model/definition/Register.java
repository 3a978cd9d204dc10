/*
 * Read-only contract for a register: id, code, name, description and its protecao value.
 */
package eflow.model.definition;

public abstract interface Register {

    public abstract Long getId();

    public abstract String getCode();

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getProtecao(); 
  
}
