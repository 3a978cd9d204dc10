/*
 * Holds the state of one execution step (current token, its process instance and definition,
 * current node and actor) and passes itself to delegated actions under several delegation context
 * interfaces. setToken derives the instance, definition, node and a definition class loader from a
 * token, so a context built without a token must receive one before any variable or token method
 * is used. Variables whose definition type is transient live only in an in-memory map owned by
 * this context; all others are variable instances reached through the token and created on the
 * root token. Forking, milestone and join paths all funnel into activateToken, which temporarily
 * swaps the current token while a transition accepts it. Service accessors open new services from
 * the service factory on the same persistence session.
 */
package org.jbpm.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbpm.ExecutionException;
import org.jbpm.ExecutionService;
import org.jbpm.IllegalTransitionException;
import org.jbpm.SchedulerService;
import org.jbpm.VariableTypeException;
import org.jbpm.delegation.AssignmentContext;
import org.jbpm.delegation.ExecutionContext;
import org.jbpm.delegation.ForkContext;
import org.jbpm.delegation.JoinContext;
import org.jbpm.delegation.ProcessInvocationContext;
import org.jbpm.model.definition.DefaultType;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.EventType;
import org.jbpm.model.definition.Node;
import org.jbpm.model.definition.Transition;
import org.jbpm.model.definition.Type;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.TransitionImpl;
import org.jbpm.model.definition.impl.TypeImpl;
import org.jbpm.model.definition.impl.VariableImpl;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;
import org.jbpm.model.execution.impl.ProcessInstanceImpl;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.execution.impl.VariableInstanceImpl;
import org.jbpm.model.log.InvocationLog;
import org.jbpm.model.log.impl.InvocationLogImpl;
import org.jbpm.model.log.impl.SubTokenLogImpl;
import org.jbpm.persistence.PersistenceSession;
import org.jbpm.util.log.Level;

/** the execution context provides contextual information to the thread of execution */
public class ExecutionContextImpl implements ExecutionContext, AssignmentContext,
  ForkContext, JoinContext, ProcessInvocationContext {

  private DefinitionImpl definition = null;
  private ProcessInstanceImpl processInstance = null;
  private TokenImpl token = null;
  /**
   * Current node: taken from the token state in setToken, replaced by setNode, cleared by
   * obsoleteActor, and restored after each activateToken call.
   */
  private NodeImpl node = null;
  private String actorId = null;
  private String previousActorId = null;
  /**
   * Values of variables whose declared type is transient; they never become variable instances and
   * are dropped by clearTransientVariables.
   */
  private Map transientVariables = null;
  private InvocationLogImpl invocationLog = null;
  private AbstractService abstractService = null;
  /**
   * Rebuilt on every setToken from the persistence session and definition id, and pushed into each
   * variable type before its value is read or written.
   */
  private DefinitionClassLoader definitionClassLoader = null;

  /**
   * No token is set here, so token, definition and node stay null: getVariable then returns null
   * and setVariable throws until setToken is called.
   */
  public ExecutionContextImpl(String actorId, AbstractService abstractService) {
    this.actorId = actorId;
    this.abstractService = abstractService;
    this.transientVariables = new HashMap();
  }
  
  public ExecutionContextImpl(String actorId, AbstractService abstractService, TokenImpl token) {
    this.actorId = actorId;
    this.abstractService = abstractService;
    this.transientVariables = new HashMap();
    setToken(token);
  }

  /**
   * Builds a context for the given token that shares actor, invocation log and service with the
   * passed context but starts with an empty transient map, so transient values are not carried
   * over.
   */
  public ExecutionContextImpl(ExecutionContextImpl subExecutionContext, TokenImpl superProcessToken) {
    this.actorId = subExecutionContext.actorId;
    this.invocationLog = subExecutionContext.invocationLog;
    this.abstractService = subExecutionContext.abstractService;
    this.transientVariables = new HashMap();
    setToken(superProcessToken);
  }
  
  /**
   * Order matters: the instance comes from the token, the definition from the instance, and the
   * class loader needs the definition id, so a token without a process instance fails with a
   * NullPointerException at the definition lookup.
   */
  public void setToken(TokenImpl token) {
    this.token = token;
    this.processInstance = (ProcessInstanceImpl) token.getProcessInstance();
    this.definition = (DefinitionImpl) processInstance.getDefinition();
    this.node = (NodeImpl) token.getState();
    this.definitionClassLoader = new DefinitionClassLoader( abstractService.getPersistenceSession(), definition.getId() );
  }
  
  public String getActorId() {
    return actorId;
  }
  
  public String getPreviousActorId() {
    return previousActorId;
  }
  
  public Token getToken() {
    return token;
  }
  
  public Definition getDefinition() {
    return definition;
  }
  
  public ProcessInstance getProcessInstance() {
    return processInstance;
  }
  
  public Node getNode() {
    return node;
  }
  
  public ClassLoader getDefinitionClassLoader() {
    return definitionClassLoader;
  }
  
  public PersistenceSession getPersistenceSession() {
    return abstractService.getPersistenceSession();
  }
  
  public ServiceFactory getServiceFactory() {
    return abstractService.getServiceFactory();
  }
  
  public ExecutionService getExecutionService() {
    // Opens a service with a null actor id, sharing this context's persistence session.
    return getServiceFactory().openExecutionService(null, getPersistenceSession());
  }
  
  public ExecutionService getExecutionService(String actorId) {
    return getServiceFactory().openExecutionService(actorId, getPersistenceSession());
  }
  
  public SchedulerService getSchedulerService() {
    return getServiceFactory().openSchedulerService(getPersistenceSession());
  }
  
  /**
   * Moves the current actor into previousActorId and clears both actor and node; createToken and
   * reactivateToken dereference node, so setNode must run before either is called again.
   */
  public void obsoleteActor() {
    this.previousActorId = actorId;
    this.actorId = null;
    this.node = null;
  }
  
  /**
   * Returns null for a null name, a missing token or an unknown persistent variable; transient
   * names are answered only from the in-memory map, never from the token.
   */
  public Object getVariable(String name) {
    Object value = null;
    if ( (name!=null) && (token!=null) ) {
      if (isTransient(name)) {
        value = transientVariables.get(name);
      } else {
        VariableInstanceImpl variableInstance = token.findVariableInstance(name);
        if (variableInstance!=null) {
          TypeImpl type = (TypeImpl) variableInstance.getType();
          if (type!=null) {
            // The type gets the definition class loader before getValue so that it can resolve
            // classes belonging to the process definition.
            type.setDefinitionClassLoader( definitionClassLoader );
          }
          value = variableInstance.getValue();
        }
      }
    }
    return value;
  }
  
  /**
   * For a persistent name with no instance yet, the type comes from the definition, otherwise from
   * DefaultType.findByValue; for example a non-null value with no definition type but a
   * DefaultType match creates an instance on the root token, and the value is then set.
   */
  public void setVariable(String name, Object value) {
    if ( (name!=null) && (token!=null) ) {
      if (isTransient(name)) {
        transientVariables.put(name, value);
        
      } else {
        VariableInstanceImpl variableInstance = token.findVariableInstance(name);
        if (variableInstance==null) {
          // New instances are always created on the root token of the process instance, not on the
          // current token.
          TokenImpl rootToken = (TokenImpl) processInstance.getRoot();
          TypeImpl type = definition.findType(name, value);
          if (type==null) {
            if (value!=null) {
              DefaultType defaultType = DefaultType.findByValue(value);
              if (defaultType!=null) {
                variableInstance = rootToken.createVariableInstance(name, defaultType);
              } else {
                throw new VariableTypeException( 
                    "no type could be determined for variable '"+name+"' with value '"+value+"'" );
              }
            } else {
              // A null value whose type cannot be looked up creates nothing and the call only logs
              // a warning.
              log.warn("no variable-instance will be created for '"+name+"' since we couldn't determine the type from a null-value");
            }
          } else {
            type.setDefinitionClassLoader( definitionClassLoader );
            variableInstance = rootToken.createVariableInstance(name, type);
          }
        } else {
          TypeImpl type = (TypeImpl) variableInstance.getType();
          if (type!=null) {
            type.setDefinitionClassLoader( definitionClassLoader );
          }
        }
        if (variableInstance!=null) {
          variableInstance.setValue(value);
        }
      }
      
    } else {
      // A null name is only logged, while a null token throws; if both are null the warning is
      // logged before the exception.
      if (name==null) {
        log.warn("ignoring setVariable with a null-value for the variable name");
      }
      if (token==null) {
        throw new RuntimeException("this is a bug: please report this on the jbpm-forums with message : token was null in a setVariable, also include a stacktrace");
      }
    }
  }

  /**
   * Collects persistent values first, skipping any name present in the transient map, then
   * overlays the transient map; a value whose read throws is printed and left out of the result.
   */
  public Map getVariables() {
    Map variables = new HashMap();
    if (token!=null) {
      Map variableInstances = token.findVariableInstances();
      Iterator iter = variableInstances.values().iterator();
      while (iter.hasNext()) {
        VariableInstanceImpl variableInstance = (VariableInstanceImpl) iter.next();
        String variableName = variableInstance.getName();
        if (!transientVariables.containsKey(variableName)) {
          TypeImpl type = (TypeImpl) variableInstance.getType();
          if (type!=null) {
            type.setDefinitionClassLoader( definitionClassLoader );
          }
          try {
            variables.put(variableInstance.getName(), variableInstance.getValue());
          }catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      // Added last, so on a name clash the transient value is the one returned.
      variables.putAll(transientVariables);
      return variables;
    }else {
      throw new RuntimeException("this is a bug: please report this on the jbpm-forums with message : token was null in a setVariable, also include a stacktrace");
    }
  }

  /**
   * A null map is ignored; each entry goes through setVariable, so keys must be Strings or a
   * ClassCastException stops the loop partway.
   */
  public void setVariables(Map variables) {
    if (variables!=null) {
      Iterator iter = variables.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry) iter.next();
        setVariable((String) entry.getKey(), entry.getValue());
      }
    }
  }
  
  /**
   * A name not declared as a variable in the definition counts as persistent.
   */
  private boolean isTransient(String variableName) {
    boolean isTransient  = false;
    VariableImpl variable = definition.getVariable(variableName);
    if (variable!=null) {
      isTransient  = variable.getType().isTransient();
    }
    return isTransient;
  }
  
  public void clearTransientVariables() {
    // Replaces the map with a new empty one instead of clearing the existing instance.
    this.transientVariables = new HashMap();
  }
  
  public Token createToken(Transition transition, String tokenName) throws ExecutionException {
    return createToken(transition, token, tokenName);
  }
  
  /**
   * A null transition throws before anything runs; otherwise FORK_EVERY_LEAVE actions on the
   * current node run first, then the child is attached to the parent, saved, logged on the parent
   * and sent over the transition.
   */
  public Token createToken(Transition transition, TokenImpl parent, String childTokenName) throws ExecutionException {
    if (transition==null) {
      throw new IllegalTransitionException("transition is null");
    }
    // first, we execute the event as if it is a leaving token
    this.node.executeActions(EventType.FORK_EVERY_LEAVE, this);
    // then, we create and activate the token
    TokenImpl child = new TokenImpl(parent, childTokenName);
    parent.add(child);
    getPersistenceSession().save(child);
    parent.add(new SubTokenLogImpl(child));
    activateToken(child, (TransitionImpl) transition);
    return child;
  }
  
  /**
   * The transition accepts this context with the child as current token; the finally block
   * restores token and node even when acceptance throws, so the caller sees its own context
   * unchanged.
   */
  private void activateToken(TokenImpl token, TransitionImpl transition) throws ExecutionException {
    // save the state of the current context
    TokenImpl originalToken = this.token;
    NodeImpl originalNode = this.node;
    try {
      this.token = token;
      transition.acceptToken(this);
    } finally {
      this.token = originalToken;
      this.node = originalNode;
    }
  }
  
  public Type findTypeByJavaType(String javaType) {
    return definition.findTypeByJavaType(javaType);
  }
  
  public void createVariable(String name, Token token, Type type) {
    if (name==null) throw new NullPointerException("name is null while creating a variable");
    if (token==null) throw new NullPointerException("token is null while creating a variable");
    if (type==null) throw new NullPointerException("type is null while creating a variable");
    ((TokenImpl)token).createVariableInstance(name, type);
  }
  
  public void createVariable(String name, Token token, DefaultType defaultType) {
    if (name==null) throw new NullPointerException("name is null while creating a variable");
    if (token==null) throw new NullPointerException("token is null while creating a variable");
    if (defaultType==null) throw new NullPointerException("defaultType is null while creating a variable");
    ((TokenImpl)token).createVariableInstance(name, defaultType);
  }
  
  /**
   * Lists live siblings of the current token keyed by name, excluding the token itself and any
   * ended token; the current token must have a parent.
   */
  public Map getConcurrentTokens() {
    Map concurrentTokens = new HashMap();
    TokenImpl parent = (TokenImpl) token.getParent();
    Iterator iter = parent.getChildren().values().iterator();
    while (iter.hasNext()) {
      TokenImpl concurrentToken = (TokenImpl) iter.next();
      if ( (concurrentToken!=token) && !concurrentToken.hasEnded() ) {
        concurrentTokens.put(concurrentToken.getName(), concurrentToken);
      }
    }
    return concurrentTokens;
  }

  /**
   * A path starting with two slashes resolves from the root token with that prefix stripped, so
   * "//x" becomes root.getToken("x"); any other path resolves from the current token.
   */
  public Token getToken(String path) {
    TokenImpl startToken = null;
    if (path.startsWith("//")) {
      startToken = (TokenImpl) processInstance.getRoot();
      path = path.substring(2);
    } else {
      startToken = token;
    }
    return startToken.getToken(path);
  }

  public void milestoneReached(String milestoneName) throws ExecutionException {
    // Records the milestone as a string variable named after it, then moves every token of this
    // process instance that waits on it along its node's single leaving transition.
    setVariable(milestoneName, "milestone '"+milestoneName+"' was reached");
    Collection tokens = getPersistenceSession().findTokensWaitingForMilestone(processInstance.getId(), milestoneName);
    Iterator iter = tokens.iterator();
    while (iter.hasNext()) {
      TokenImpl token = (TokenImpl) iter.next();
      TransitionImpl transition = ((NodeImpl)token.getState()).getSingleLeavingTransition();
      activateToken(token, transition);
    }
  }

  /**
   * Runs JOIN_LEAVE actions on the current node, then sends the given token over the first leaving
   * transition the collection's iterator yields; a node without leaving transitions throws
   * NoSuchElementException.
   */
  public void reactivateToken(Token token) throws ExecutionException {
    this.node.executeActions(EventType.JOIN_LEAVE, this);
    TransitionImpl transition = (TransitionImpl) node.getLeavingTransitions().iterator().next();
    activateToken((TokenImpl) token, transition);
  }
  
  /**
   * The shorter overloads pass null for variables and transition name; all end in an execution
   * service opened for the given actor on the same persistence session.
   */
  public InvocationLog startSubProcessInstance(String actorId, Long definitionId) throws ExecutionException {
    return startSubProcessInstance(actorId, definitionId, null);
  }
  
  public InvocationLog startSubProcessInstance(String actorId, Long definitionId, Map variables) throws ExecutionException {
    return startSubProcessInstance(actorId, definitionId, variables, null);
  }
  
  public InvocationLog startSubProcessInstance(String actorId, Long definitionId, Map variables, String transitionName) throws ExecutionException {
    return getExecutionService(actorId).startProcessInstance(definitionId, variables, transitionName);
  }

  public void log(String msg) {
    // TODO log(String msg) on the execution context
    throw new UnsupportedOperationException("logging not yet supported on the execution context");
  }

  public void log(Level level, String msg) {
    // TODO log(Level level, String msg) on the execution context
    throw new UnsupportedOperationException("logging not yet supported on the execution context");
  }
  
  public void cancelEvent(String reference) {
    // TODO cancelEvent(String reference) on the execution context
    throw new UnsupportedOperationException("scheduling time based events is not yet supported on the execution context");
  }

  /**
   * Lets a caller set the current node directly.
   */
  public void setNode(NodeImpl node) {
    this.node = node;
  }

  /**
   * Logger for the warnings issued by setVariable.
   */
  private static Log log = LogFactory.getLog(ExecutionContextImpl.class);

  static Class contextClass;

}
