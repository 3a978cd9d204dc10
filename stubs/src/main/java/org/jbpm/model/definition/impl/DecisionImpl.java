/* Stands in for the decision node kind of the jBPM 2 engine: a DecisionHandler names the leaving transition. */
package org.jbpm.model.definition.impl;

public class DecisionImpl extends NodeImpl {

  private DelegationImpl decisionDelegation = null;

  public DecisionImpl() {
  }

  public DelegationImpl getDecisionDelegation() { return decisionDelegation; }
  public void setDecisionDelegation(DelegationImpl decisionDelegation) { this.decisionDelegation = decisionDelegation; }
}
