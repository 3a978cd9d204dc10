/* Stands in for DelegationImpl of the jBPM 2 engine: a handler class name and the configuration text handed to it. */
package org.jbpm.model.definition.impl;

import java.io.Serializable;

import org.jbpm.ExecutionException;
import org.jbpm.delegation.Configurable;

public class DelegationImpl implements Serializable {

  private Long id = null;
  private String className = null;
  private String configuration = null;
  private DefinitionImpl definition = null;

  public DelegationImpl() {
  }

  /** A new handler of the class, loaded through the given loader and configured with the text when Configurable. */
  public Object instantiate(ClassLoader classLoader) throws ExecutionException {
    Object handler = null;
    try {
      handler = classLoader.loadClass(className).newInstance();
    } catch (Exception e) {
      throw new ExecutionException("couldn't instantiate delegation class '" + className + "'", e);
    }
    if (handler instanceof Configurable) ((Configurable) handler).configure(configuration);
    return handler;
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public String getClassName() { return className; }
  public void setClassName(String className) { this.className = className; }
  public String getConfiguration() { return configuration; }
  public void setConfiguration(String configuration) { this.configuration = configuration; }
  public DefinitionImpl getDefinition() { return definition; }
  public void setDefinition(DefinitionImpl definition) { this.definition = definition; }
}
