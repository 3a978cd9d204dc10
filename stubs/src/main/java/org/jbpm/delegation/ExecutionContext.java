/* Stands in for the ExecutionContext delegation interface of the jBPM 2 engine: what a handler sees of an execution. */
package org.jbpm.delegation;

import java.util.Map;

import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.Node;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;

public interface ExecutionContext {

  String getActorId();
  Token getToken();
  Node getNode();
  Definition getDefinition();
  ProcessInstance getProcessInstance();
  Object getVariable(String name);
  void setVariable(String name, Object value);
  Map getVariables();
  void setVariables(Map variables);
}
