/* Stands in for StateImpl of the jBPM 2 engine: a node where a token waits for an actor (a task), with the eflow order. */
package org.jbpm.model.definition.impl;

import java.util.List;

import org.jbpm.ExecutionException;
import org.jbpm.delegation.AssignmentHandler;
import org.jbpm.impl.ExecutionContextImpl;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.log.impl.StateLogImpl;

public class StateImpl extends NodeImpl {

  private SwimlaneImpl swimlane = null;
  private Integer order = null;

  public StateImpl() {
  }

  /**
   * The token waits here. The swimlane's AssignmentHandler selects its actor (an eflow rule:
   * "@user.login", a role id or a login), a StateLog records it, then the node-enter actions run.
   */
  public void enter(ExecutionContextImpl executionContext) throws ExecutionException {
    TokenImpl token = (TokenImpl) executionContext.getToken();
    token.setState(this);
    String actorId = null;
    if (swimlane != null && swimlane.getAssignmentDelegation() != null) {
      AssignmentHandler handler = (AssignmentHandler) swimlane.getAssignmentDelegation().instantiate(executionContext.getDefinitionClassLoader());
      actorId = handler.selectActor(executionContext);
    }
    token.setActorId(actorId);
    StateLogImpl stateLog = new StateLogImpl();
    stateLog.setState(this);
    stateLog.setActorId(actorId);
    stateLog.setPrevious(findLastStateLog(token));
    token.add(stateLog);
    super.enter(executionContext);
  }

  /** The last state log of the token, or of its parents for a token that has none yet. */
  private static StateLogImpl findLastStateLog(TokenImpl token) {
    for (TokenImpl t = token; t != null; t = (TokenImpl) t.getParent()) {
      List logs = t.getLogs();
      for (int i = logs.size() - 1; i >= 0; i--) {
        if (logs.get(i) instanceof StateLogImpl) return (StateLogImpl) logs.get(i);
      }
    }
    return null;
  }

  public SwimlaneImpl getSwimlane() { return swimlane; }
  public void setSwimlane(SwimlaneImpl swimlane) { this.swimlane = swimlane; }
  public Integer getOrder() { return order; }
  public void setOrder(Integer order) { this.order = order; }
}
