/* Stands in for StateLogImpl of the jBPM 2 engine: a token entered a state and was assigned to an actor. */
package org.jbpm.model.log.impl;

import org.jbpm.model.definition.Node;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.log.StateLog;

public class StateLogImpl extends ExecutionLogImpl implements StateLog {

  private NodeImpl state = null;
  private StateLogImpl previous = null;
  private String actorId = null;

  public StateLogImpl() {
  }

  public Node getState() { return state; }
  public void setState(NodeImpl state) { this.state = state; }
  /** The previous state log of the same token; null for its first. */
  public StateLogImpl getPrevious() { return previous; }
  public void setPrevious(StateLogImpl previous) { this.previous = previous; }
  public String getActorId() { return actorId; }
  public void setActorId(String actorId) { this.actorId = actorId; }
}
