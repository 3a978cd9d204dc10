/* Stands in for the StateLog interface of the jBPM 2 engine: a token entered a state and was assigned. */
package org.jbpm.model.log;

import org.jbpm.model.definition.Node;

public interface StateLog extends ExecutionLog {

  String getActorId();
  Node getState();
  InvocationLog getInvocationLog();
}
