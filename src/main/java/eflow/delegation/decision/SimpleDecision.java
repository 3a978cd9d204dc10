/*
 * jBPM decision handler that takes the current node's leaving transitions in their collection's
 * iteration order and picks the first one with a non-null name, logging the choice.
 */
package eflow.delegation.decision;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.jbpm.delegation.DecisionHandler;
import org.jbpm.delegation.ExecutionContext;
import org.jbpm.model.definition.Transition;

public class SimpleDecision implements DecisionHandler
{

  public String decide(ExecutionContext executionContext)
  {
    String transitionName = null;

    Collection l = executionContext.getNode().getLeavingTransitions();
    try {
    Iterator it = l.iterator();
    // The loop stops at the first name found, so transitions with a null name are passed over; if
    // none has a name, the result is null.
    while (it.hasNext() && transitionName == null) {
      Transition trans = (Transition) it.next();
      transitionName = trans.getName();
    }
    
      log.debug("simple decision result selected transition '"+transitionName+"'");
    } catch (Throwable e) {
      log.error("couldn't perform SimpleDecision for configuration '' : ", e);
      // A null transition collection or a non-Transition element ends up here; it is logged and
      // rethrown unchecked, carrying only the message.
      throw new RuntimeException("couldn't perform SimpleDecision for configuration '' : " +e.getMessage());
    }

    return transitionName;
  }

  private static Logger log = Logger.getLogger(SimpleDecision.class);
}
