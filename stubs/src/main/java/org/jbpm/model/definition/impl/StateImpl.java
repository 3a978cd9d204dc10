/* Stands in for StateImpl of the jBPM 2 engine: a node where a token waits for an actor (a task), with the eflow order. */
package org.jbpm.model.definition.impl;

public class StateImpl extends NodeImpl {

  private SwimlaneImpl swimlane = null;
  private Integer order = null;

  public StateImpl() {
  }

  public SwimlaneImpl getSwimlane() { return swimlane; }
  public void setSwimlane(SwimlaneImpl swimlane) { this.swimlane = swimlane; }
  public Integer getOrder() { return order; }
  public void setOrder(Integer order) { this.order = order; }
}
