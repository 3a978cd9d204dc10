/* Stands in for the ExecutionService interface of the jBPM 2 engine: the write side of execution. */
package org.jbpm;

import java.util.Map;

import org.jbpm.model.log.InvocationLog;

public interface ExecutionService extends ExecutionReadService {

  InvocationLog startProcessInstance(Long definitionId, Map variables) throws ExecutionException;

  InvocationLog startProcessInstance(Long definitionId, Map variables, String transitionName) throws ExecutionException;

  InvocationLog endOfState(Long tokenId, Map variables, String transitionName) throws ExecutionException;

  InvocationLog endOfState(Long tokenId, Map variables, String transitionName, String actorNextAtiv) throws ExecutionException;

  void reassign(Long tokenId, String actorId) throws ExecutionException;

  void cancelProcessInstance(Long processInstanceId) throws ExecutionException;
}
