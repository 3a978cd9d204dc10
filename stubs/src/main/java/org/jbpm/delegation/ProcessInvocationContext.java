/* Stands in for the ProcessInvocationContext delegation interface of the jBPM 2 engine: starts sub-processes. */
package org.jbpm.delegation;

import java.util.Map;

import org.jbpm.ExecutionException;
import org.jbpm.model.log.InvocationLog;

public interface ProcessInvocationContext extends ExecutionContext {

  InvocationLog startSubProcessInstance(String actorId, Long definitionId) throws ExecutionException;
  InvocationLog startSubProcessInstance(String actorId, Long definitionId, Map variables) throws ExecutionException;
  InvocationLog startSubProcessInstance(String actorId, Long definitionId, Map variables, String transitionName) throws ExecutionException;
}
