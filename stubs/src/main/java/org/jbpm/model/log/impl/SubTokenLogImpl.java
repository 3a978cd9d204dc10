/* Stands in for SubTokenLogImpl of the jBPM 2 engine: a fork created a child token. */
package org.jbpm.model.log.impl;

import org.jbpm.model.execution.impl.TokenImpl;

public class SubTokenLogImpl extends ExecutionLogImpl {

  private TokenImpl child = null;

  public SubTokenLogImpl() {
  }

  public SubTokenLogImpl(TokenImpl child) {
    this.child = child;
  }

  public TokenImpl getChild() { return child; }
  public void setChild(TokenImpl child) { this.child = child; }
}
