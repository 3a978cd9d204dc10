/* Stands in for ActionImpl of the jBPM 2 engine: an ActionHandler delegation run on an event of a node, transition or definition. */
package org.jbpm.model.definition.impl;

import java.io.Serializable;

public class ActionImpl implements Serializable {

  private Long id = null;
  private int eventType = 0;
  private DelegationImpl actionDelegation = null;

  public ActionImpl() {
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public int getEventType() { return eventType; }
  public void setEventType(int eventType) { this.eventType = eventType; }
  public DelegationImpl getActionDelegation() { return actionDelegation; }
  public void setActionDelegation(DelegationImpl actionDelegation) { this.actionDelegation = actionDelegation; }
}
