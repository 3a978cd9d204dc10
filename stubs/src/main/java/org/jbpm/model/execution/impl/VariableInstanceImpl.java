/*
 * Stands in for VariableInstanceImpl of the jBPM 2 engine: the value of a process variable on a
 * token, stored as text through its declared type or a built-in DefaultType.
 */
package org.jbpm.model.execution.impl;

import java.io.Serializable;

import org.jbpm.model.definition.DefaultType;
import org.jbpm.model.definition.impl.TypeImpl;

public class VariableInstanceImpl implements Serializable {

  private Long id = null;
  private String name = null;
  private TokenImpl token = null;
  private TypeImpl type = null;
  private String defaultTypeId = null;
  private String serializedValue = null;

  public VariableInstanceImpl() {
  }

  /** Exactly one of type and defaultType is given. */
  public VariableInstanceImpl(String name, TokenImpl token, TypeImpl type, DefaultType defaultType) {
    this.name = name;
    this.token = token;
    this.type = type;
    this.defaultTypeId = (defaultType != null ? defaultType.getId() : null);
  }

  public Object getValue() {
    if (type != null) return type.deserialize(serializedValue);
    return DefaultType.findById(defaultTypeId).deserialize(serializedValue, Thread.currentThread().getContextClassLoader());
  }

  /**
   * A value of another class than the built-in type chosen first takes the type of the new value,
   * so a null variable may later hold any value.
   */
  public void setValue(Object value) {
    if (type != null) {
      serializedValue = type.serialize(value);
    } else {
      if (value != null) defaultTypeId = DefaultType.findByValue(value).getId();
      serializedValue = DefaultType.findById(defaultTypeId).serialize(value);
    }
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public TokenImpl getToken() { return token; }
  public void setToken(TokenImpl token) { this.token = token; }
  public TypeImpl getType() { return type; }
  public void setType(TypeImpl type) { this.type = type; }
  public String getDefaultTypeId() { return defaultTypeId; }
  public void setDefaultTypeId(String defaultTypeId) { this.defaultTypeId = defaultTypeId; }
  public String getSerializedValue() { return serializedValue; }
  public void setSerializedValue(String serializedValue) { this.serializedValue = serializedValue; }
}
