/*
 * Stands in for SwimlaneImpl of the jBPM 2 engine: a role in a process. eflow reads name and
 * description as a rule of who may start or see the process.
 */
package org.jbpm.model.definition.impl;

import java.io.Serializable;

public class SwimlaneImpl implements Serializable {

  private Long id = null;
  private String name = null;
  private String description = null;
  private DefinitionImpl definition = null;
  private DelegationImpl assignmentDelegation = null;

  public SwimlaneImpl() {
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
  public DefinitionImpl getDefinition() { return definition; }
  public void setDefinition(DefinitionImpl definition) { this.definition = definition; }
  public DelegationImpl getAssignmentDelegation() { return assignmentDelegation; }
  public void setAssignmentDelegation(DelegationImpl assignmentDelegation) { this.assignmentDelegation = assignmentDelegation; }
}
