/* Stands in for the fork node kind of the jBPM 2 engine: splits a token into one child per leaving transition. */
package org.jbpm.model.definition.impl;

import java.util.Iterator;

import org.jbpm.ExecutionException;
import org.jbpm.impl.ExecutionContextImpl;

public class ForkImpl extends NodeImpl {

  public ForkImpl() {
  }

  /**
   * The token waits here while a child token, named after the transition (or its destination when
   * the transition has no name), goes over each leaving transition.
   */
  public void enter(ExecutionContextImpl executionContext) throws ExecutionException {
    super.enter(executionContext);
    Iterator iter = getLeavingTransitions().iterator();
    while (iter.hasNext()) {
      TransitionImpl transition = (TransitionImpl) iter.next();
      String childName = (transition.getName() != null ? transition.getName() : transition.getTo().getName());
      executionContext.createToken(transition, childName);
    }
  }
}
