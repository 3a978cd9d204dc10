/* Stands in for the decision node kind of the jBPM 2 engine: a DecisionHandler names the leaving transition. */
package org.jbpm.model.definition.impl;

import org.jbpm.ExecutionException;
import org.jbpm.IllegalTransitionException;
import org.jbpm.delegation.DecisionHandler;
import org.jbpm.impl.ExecutionContextImpl;

public class DecisionImpl extends NodeImpl {

  private DelegationImpl decisionDelegation = null;

  public DecisionImpl() {
  }

  /** The token leaves at once over the transition the DecisionHandler names. */
  public void enter(ExecutionContextImpl executionContext) throws ExecutionException {
    super.enter(executionContext);
    DecisionHandler handler = (DecisionHandler) decisionDelegation.instantiate(executionContext.getDefinitionClassLoader());
    String transitionName = handler.decide(executionContext);
    TransitionImpl transition = getLeavingTransition(transitionName);
    if (transition == null) {
      throw new IllegalTransitionException("decision '" + getName() + "' has no leaving transition '" + transitionName + "'");
    }
    leave(executionContext, transition);
  }

  public DelegationImpl getDecisionDelegation() { return decisionDelegation; }
  public void setDecisionDelegation(DelegationImpl decisionDelegation) { this.decisionDelegation = decisionDelegation; }
}
