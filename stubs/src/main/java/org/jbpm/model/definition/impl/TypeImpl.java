/*
 * Stands in for TypeImpl of the jBPM 2 engine: a variable type declared in a definition, naming a
 * Java type whose values are stored as text.
 */
package org.jbpm.model.definition.impl;

import java.io.Serializable;

import org.jbpm.model.definition.DefaultType;
import org.jbpm.model.definition.Type;

public class TypeImpl implements Type, Serializable {

  private Long id = null;
  private String javaType = null;
  private boolean isTransient = false;
  private DefinitionImpl definition = null;
  private transient ClassLoader definitionClassLoader = null;

  public TypeImpl() {
  }

  /** The loader that finds the classes shipped in the definition's archive. */
  public void setDefinitionClassLoader(ClassLoader definitionClassLoader) {
    this.definitionClassLoader = definitionClassLoader;
  }

  public String serialize(Object value) {
    return DefaultType.findByJavaType(javaType).serialize(value);
  }

  public Object deserialize(String text) {
    return DefaultType.findByJavaType(javaType).deserialize(text, definitionClassLoader);
  }

  public boolean isTransient() { return isTransient; }
  public void setTransient(boolean isTransient) { this.isTransient = isTransient; }
  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public String getJavaType() { return javaType; }
  public void setJavaType(String javaType) { this.javaType = javaType; }
  public DefinitionImpl getDefinition() { return definition; }
  public void setDefinition(DefinitionImpl definition) { this.definition = definition; }
}
