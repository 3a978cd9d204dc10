/* Stands in for ExecutionServiceImpl of the jBPM 2 engine: starts, signals, reassigns and cancels executions. */
package org.jbpm.impl;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import eflow.FormsFrameWork.model.GrupoRegistro;

import org.jbpm.ExecutionException;
import org.jbpm.ExecutionService;
import org.jbpm.IllegalTransitionException;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.StateImpl;
import org.jbpm.model.definition.impl.TransitionImpl;
import org.jbpm.model.execution.impl.ProcessInstanceImpl;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.log.InvocationLog;
import org.jbpm.model.log.impl.InvocationLogImpl;
import org.jbpm.persistence.PersistenceSession;

/**
 * Each write runs in a transaction of its own and is recorded as an InvocationLog; its execution
 * logs hold a StateLog for every state a token entered during the call.
 */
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

  /**
   * The root token leaves the start state over the named transition (the first one when the name
   * is null). A definition with a form group gives the instance its GrupoRegistro.
   */
  public InvocationLog startProcessInstance(Long definitionId, Map variables, String transitionName) throws ExecutionException {
    boolean committed = false;
    persistenceSession.beginTransaction();
    try {
      DefinitionImpl definition = (DefinitionImpl) persistenceSession.load(DefinitionImpl.class, definitionId);
      NodeImpl startState = (NodeImpl) definition.getStartState();
      TransitionImpl transition = startState.getLeavingTransition(transitionName);
      if (transition == null) {
        throw new IllegalTransitionException("start state '" + startState.getName() + "' has no leaving transition '" + transitionName + "'");
      }
      Date now = new Date();
      ProcessInstanceImpl processInstance = new ProcessInstanceImpl();
      processInstance.setDefinition(definition);
      processInstance.setStart(now);
      TokenImpl root = new TokenImpl();
      root.setStart(now);
      root.setState(startState);
      root.setProcessInstance(processInstance);
      processInstance.setRoot(root);
      processInstance.getToken().add(root);
      if (definition.getGrupoFormulario() != null) {
        GrupoRegistro grupoRegistro = new GrupoRegistro();
        grupoRegistro.setGrupo(definition.getGrupoFormulario());
        grupoRegistro.setProcesso(definition);
        grupoRegistro.setData(now);
        persistenceSession.save(grupoRegistro);
        processInstance.setGrupoRegistro(grupoRegistro);
      }
      persistenceSession.save(processInstance);
      InvocationLogImpl invocationLog = createInvocationLog(root, "startProcessInstance");
      ExecutionContextImpl executionContext = new ExecutionContextImpl(actorId, this, root);
      executionContext.setVariables(variables);
      startState.leave(executionContext, transition);
      persistenceSession.commitTransaction();
      committed = true;
      return invocationLog;
    } finally {
      if (!committed) persistenceSession.rollbackTransaction();
    }
  }

  public InvocationLog endOfState(Long tokenId, Map variables, String transitionName) throws ExecutionException {
    return endOfState(tokenId, variables, transitionName, null);
  }

  /**
   * The token leaves its state over the named transition (the first one when the name is null).
   * actorNextAtiv, when given, becomes the variable nextActor that ActorAssignmentHandler reads.
   */
  public InvocationLog endOfState(Long tokenId, Map variables, String transitionName, String actorNextAtiv) throws ExecutionException {
    boolean committed = false;
    persistenceSession.beginTransaction();
    try {
      TokenImpl token = (TokenImpl) persistenceSession.load(TokenImpl.class, tokenId);
      if (token.hasEnded() || !(token.getState() instanceof StateImpl)) {
        throw new ExecutionException("token " + tokenId + " does not wait in a state");
      }
      StateImpl state = (StateImpl) token.getState();
      TransitionImpl transition = state.getLeavingTransition(transitionName);
      if (transition == null) {
        throw new IllegalTransitionException("state '" + state.getName() + "' has no leaving transition '" + transitionName + "'");
      }
      InvocationLogImpl invocationLog = createInvocationLog(token, "endOfState");
      ExecutionContextImpl executionContext = new ExecutionContextImpl(actorId, this, token);
      executionContext.setVariables(variables);
      if (actorNextAtiv != null) executionContext.setVariable("nextActor", actorNextAtiv);
      state.leave(executionContext, transition);
      persistenceSession.commitTransaction();
      committed = true;
      return invocationLog;
    } finally {
      if (!committed) persistenceSession.rollbackTransaction();
    }
  }

  public void reassign(Long tokenId, String actorId) throws ExecutionException {
    boolean committed = false;
    persistenceSession.beginTransaction();
    try {
      TokenImpl token = (TokenImpl) persistenceSession.load(TokenImpl.class, tokenId);
      createInvocationLog(token, "reassign");
      token.setActorId(actorId);
      persistenceSession.commitTransaction();
      committed = true;
    } finally {
      if (!committed) persistenceSession.rollbackTransaction();
    }
  }

  /** Every token of the instance that has not ended ends now, and so does the instance. */
  public void cancelProcessInstance(Long processInstanceId) throws ExecutionException {
    boolean committed = false;
    persistenceSession.beginTransaction();
    try {
      ProcessInstanceImpl processInstance = (ProcessInstanceImpl) persistenceSession.load(ProcessInstanceImpl.class, processInstanceId);
      createInvocationLog((TokenImpl) processInstance.getRoot(), "cancelProcessInstance");
      Date now = new Date();
      Iterator iter = processInstance.getToken().iterator();
      while (iter.hasNext()) {
        TokenImpl token = (TokenImpl) iter.next();
        if (!token.hasEnded()) {
          token.setEnd(now);
          token.setActorId(null);
        }
      }
      processInstance.setEnd(now);
      persistenceSession.commitTransaction();
      committed = true;
    } finally {
      if (!committed) persistenceSession.rollbackTransaction();
    }
  }

  /** Saved at once; the logs the call adds to its tokens join it (TokenImpl.add). */
  private InvocationLogImpl createInvocationLog(TokenImpl token, String serviceMethod) {
    ProcessInstanceImpl processInstance = (ProcessInstanceImpl) token.getProcessInstance();
    InvocationLogImpl invocationLog = new InvocationLogImpl();
    invocationLog.setActorId(actorId);
    invocationLog.setDate(new Date());
    invocationLog.setServiceMethod(serviceMethod);
    invocationLog.setToken(token);
    invocationLog.setProcessInstance(processInstance);
    persistenceSession.save(invocationLog);
    ((TokenImpl) processInstance.getRoot()).setInvocationLog(invocationLog);
    return invocationLog;
  }
}
