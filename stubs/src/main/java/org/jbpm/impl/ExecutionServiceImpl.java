/* Stands in for ExecutionServiceImpl of the jBPM 2 engine: starts, signals, reassigns and cancels executions. */
package org.jbpm.impl;

import java.util.Map;

import org.jbpm.ExecutionException;
import org.jbpm.ExecutionService;
import org.jbpm.model.log.InvocationLog;
import org.jbpm.persistence.PersistenceSession;

public class ExecutionServiceImpl extends ExecutionReadServiceImpl implements ExecutionService {

  public ExecutionServiceImpl(PersistenceSession persistenceSession, DefaultServiceFactory serviceFactory) {
    super(persistenceSession, serviceFactory);
  }

  public ExecutionServiceImpl(String actorId, PersistenceSession persistenceSession, DefaultServiceFactory serviceFactory) {
    super(actorId, persistenceSession, serviceFactory);
  }

  public InvocationLog startProcessInstance(Long definitionId, Map variables) throws ExecutionException {
    return startProcessInstance(definitionId, variables, null);
  }

  public InvocationLog startProcessInstance(Long definitionId, Map variables, String transitionName) throws ExecutionException {
    throw new UnsupportedOperationException("starting a process instance belongs to the engine issue 4");
  }

  public InvocationLog endOfState(Long tokenId, Map variables, String transitionName) throws ExecutionException {
    return endOfState(tokenId, variables, transitionName, null);
  }

  public InvocationLog endOfState(Long tokenId, Map variables, String transitionName, String actorNextAtiv) throws ExecutionException {
    throw new UnsupportedOperationException("ending a state belongs to the engine issue 4");
  }

  public void reassign(Long tokenId, String actorId) throws ExecutionException {
    throw new UnsupportedOperationException("reassigning a token belongs to the engine issue 4");
  }

  public void cancelProcessInstance(Long processInstanceId) throws ExecutionException {
    throw new UnsupportedOperationException("cancelling a process instance belongs to the engine issue 4");
  }
}
