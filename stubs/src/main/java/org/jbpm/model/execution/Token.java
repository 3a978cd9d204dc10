/* Stands in for the Token interface of the jBPM 2 engine: a path of execution waiting in a node. */
package org.jbpm.model.execution;

import org.jbpm.model.definition.Node;

public interface Token {

  Long getId();
  String getName();
  String getActorId();
  Node getState();
  ProcessInstance getProcessInstance();
  Token getParent();
  boolean hasEnded();
}
