/* Stands in for the join node kind of the jBPM 2 engine: waits for the concurrent tokens of a fork. */
package org.jbpm.model.definition.impl;

import java.util.Date;

import org.jbpm.ExecutionException;
import org.jbpm.impl.ExecutionContextImpl;
import org.jbpm.model.execution.impl.TokenImpl;

public class JoinImpl extends NodeImpl {

  public JoinImpl() {
  }

  /** The arriving child token ends; when no sibling is still active the parent goes on. */
  public void enter(ExecutionContextImpl executionContext) throws ExecutionException {
    super.enter(executionContext);
    TokenImpl token = (TokenImpl) executionContext.getToken();
    token.setEnd(new Date());
    if (executionContext.getConcurrentTokens().isEmpty()) {
      executionContext.reactivateToken(token.getParent());
    }
  }
}
