/* Stands in for VariableImpl of the jBPM 2 engine: a variable declared in a definition, with its type. */
package org.jbpm.model.definition.impl;

import java.io.Serializable;

public class VariableImpl implements Serializable {

  private Long id = null;
  private String name = null;
  private TypeImpl type = null;
  private DefinitionImpl definition = null;

  public VariableImpl() {
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public TypeImpl getType() { return type; }
  public void setType(TypeImpl type) { this.type = type; }
  public DefinitionImpl getDefinition() { return definition; }
  public void setDefinition(DefinitionImpl definition) { this.definition = definition; }
}
