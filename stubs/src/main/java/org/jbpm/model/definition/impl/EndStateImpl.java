/* Stands in for the end-state node kind of the jBPM 2 engine: a token that arrives here ends. */
package org.jbpm.model.definition.impl;

import java.util.Date;

import org.jbpm.ExecutionException;
import org.jbpm.impl.ExecutionContextImpl;
import org.jbpm.model.execution.impl.ProcessInstanceImpl;
import org.jbpm.model.execution.impl.TokenImpl;

public class EndStateImpl extends NodeImpl {

  public EndStateImpl() {
  }

  /** The token ends; the process instance ends with its root token. */
  public void enter(ExecutionContextImpl executionContext) throws ExecutionException {
    super.enter(executionContext);
    TokenImpl token = (TokenImpl) executionContext.getToken();
    token.setEnd(new Date());
    if (token.getParent() == null) {
      ((ProcessInstanceImpl) token.getProcessInstance()).setEnd(token.getEnd());
    }
  }
}
