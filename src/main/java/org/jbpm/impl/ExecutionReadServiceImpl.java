/*
 * Read service over the inherited persistence session: most methods forward one finder or
 * load-by-id call and return its result unchanged. getVariables builds a temporary
 * ExecutionContextImpl for a stored token to reuse its variable lookup. The getLatestDefinitions*
 * methods reduce a list of definitions to one per name, keeping the highest version.
 * updateDefinition and removeDefinition each wrap a single write in their own begin/commit pair on
 * the session.
 */
package org.jbpm.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jbpm.ExecutionReadService;
import org.jbpm.JbpmQuery;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.StateImpl;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;
import org.jbpm.model.execution.impl.ProcessInstanceImpl;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.persistence.PersistenceSession;

public class ExecutionReadServiceImpl extends AbstractService implements ExecutionReadService {

  /**
   * Passes the actor id, session and factory to AbstractService, from which persistenceSession is
   * inherited.
   */
  public ExecutionReadServiceImpl(
      String actorId,
      PersistenceSession persistenceSession,
      DefaultServiceFactory abstractServiceFactory) {
    super(actorId, persistenceSession, abstractServiceFactory);
  }
  
  public ExecutionReadServiceImpl(PersistenceSession persistenceSession, DefaultServiceFactory abstractServiceFactory) {
    super(persistenceSession,abstractServiceFactory);
  }

  public List getAllDefinitions() {
    List allDefinitions = persistenceSession.findAllDefinitions();
    return allDefinitions;
  }

  /**
   * Returns the tokens the session finder associates with the given actor id.
   */
  public Collection getTaskList(String targetActorId) {
    Collection tokens = persistenceSession.findTokensByActor(targetActorId);
    return tokens;
  }

  public ProcessInstance getProcessInstance(Long processInstanceId) {
    ProcessInstance processInstance = (ProcessInstance) persistenceSession.load(ProcessInstanceImpl.class, processInstanceId);
    return processInstance;
  }

  public Token getToken(Long tokenId) {
    Token token = (Token) persistenceSession.load(TokenImpl.class, tokenId);
    return token;
  }

  /**
   * The temporary context has a null actor and an empty transient map, so the result holds only
   * persisted variable values of the token.
   */
  public Map getVariables(Long tokenId) {
    TokenImpl token = (TokenImpl) persistenceSession.load(TokenImpl.class, tokenId);
    ExecutionContextImpl executionContext = new ExecutionContextImpl(null, this, token);
    Map variables = executionContext.getVariables();
    return variables;
  }

  public Definition getDefinition(Long definitionId) {
    Definition definition = (Definition) persistenceSession.load(DefinitionImpl.class, definitionId);
    return definition;
  }

  public Definition getDefinitionNew(Long definitionId) {
    // This finder and the two below each return a single Definition for the id through their own
    // session query.
    Definition definition = persistenceSession.findDefinitionsNew(definitionId);
    return definition;
  }

  public Definition getDefinitionRevision(Long definitionId) {
    Definition definition = persistenceSession.findDefinitionsRevision(definitionId);
    return definition;
  }

  public Definition getDefinitionDisable(Long definitionId) {
    Definition definition = persistenceSession.findDefinitionsDisable(definitionId);
    return definition;
  }

  public Definition getLatestDefinition(String name) {
    Definition definition = persistenceSession.findLatestDefinition(name);
    return definition;
  }
  
  public Definition getLatestDefinitionByCompany(String name, Long idCompany) {
    Definition definition = persistenceSession.findLatestDefinitionByCompany(name, idCompany);
    return definition;
  }

  public Collection getLatestDefinitionByCompany(Long idCompany) {
    return persistenceSession.findLatestDefinitionsByCompany(idCompany);
  }
  
  /**
   * Keeps one definition per name with the highest version: given A v1, A v3, A v2 the map ends
   * with A v3. If either version is null, the entry already stored stays, so the first one seen
   * wins; result order follows HashMap iteration.
   */
  public Collection getLatestDefinitions() {
    List definitions = null;
    Map definitionMap = new HashMap();
    Iterator iter = persistenceSession.findAllDefinitions().iterator();
    while (iter.hasNext()) {
      DefinitionImpl definition = (DefinitionImpl) iter.next();
      if (definitionMap.containsKey(definition.getName())) {
        DefinitionImpl other =  (DefinitionImpl) definitionMap.get(definition.getName());
        if ( (definition.getVersion()!=null)
             && (other.getVersion()!=null)
             && (definition.getVersion().intValue()>other.getVersion().intValue() ) )
        {
          definitionMap.put(definition.getName(), definition);
        }
      } else {
        definitionMap.put(definition.getName(), definition);
      }
    }
    definitions = new ArrayList(definitionMap.values());
    return definitions;
  }

  /**
   * Loads the definition first and fetches the stored bytes by that loaded definition's id and the
   * file name.
   */
  public byte[] getFile(Long processDefinitionId, String fileName) {
    byte[] bytes = (byte[]) null;
    DefinitionImpl definition = (DefinitionImpl) persistenceSession.load(DefinitionImpl.class, processDefinitionId);
    bytes = persistenceSession.retrieveBytes(definition.getId(), fileName);
    return bytes;
  }

  /**
   * Returns null when the token has no state; the state is cast to StateImpl, so a token resting
   * on another node type throws ClassCastException.
   */
  public Collection getAvailableTransitions(Long tokenId) {
    Collection availableTransitions = null;
    TokenImpl token = (TokenImpl) persistenceSession.load(TokenImpl.class, tokenId);
    StateImpl state = (StateImpl) token.getState();
    if (state!=null) {
      availableTransitions = state.getLeavingTransitions();
    }
    return availableTransitions;
  }

  public List findActiveTokensInState(Long stateId) {
    // Wraps the single id in a one-element array for the array overload.
    return findActiveTokensInState(new Long[] {stateId});
  }

  public List findActiveTokensInState(Long[] stateIds) {
    return persistenceSession.findActiveTokensInState(stateIds);
  }
  
  public List findByQuery(JbpmQuery jbpmQuery) {
    List objects = persistenceSession.findByQuery(jbpmQuery);
    return objects;
  }

  /**
   * Saves or updates in a transaction begun and committed inside this call.
   */
  public void updateDefinition(DefinitionImpl definition) {
    persistenceSession.beginTransaction();
    persistenceSession.saveOrUpdate(definition);
    persistenceSession.commitTransaction();
  }
  
  /**
   * Deletes the definition in a transaction begun and committed inside this call.
   */
  public void removeDefinition(DefinitionImpl definition) {
    persistenceSession.beginTransaction();
    persistenceSession.delete(definition);
    persistenceSession.commitTransaction();
  }

  public List getAllProcessInstance() {
    return persistenceSession.findAllProcessInstance();
  }
  
  public List getAllProcessInstanceActive() {
    return persistenceSession.findAllProcessInstanceActive();
  }
  
  /**
   * Unlike the overload taking an actor, returns every token the findTokens query yields.
   */
  public Collection getTaskList() {
    Collection tokens = persistenceSession.findTokens();
    return tokens;
  }
    
  /**
   * These four forward a name pattern to the matching session query.
   */
  public List findLatestDefinitionLike(String name) {
    return persistenceSession.findLatestDefinitionLike(name);
  }
  
  public List findLatestDefinitionNewLike(String name) {
    return persistenceSession.findLatestDefinitionNewLike(name);
  }
  
  public List findLatestDefinitionRevisionLike(String name) {
    return persistenceSession.findLatestDefinitionRevisionLike(name);
  }
  
  public List findLatestDefinitionDisableLike(String name) {
    return persistenceSession.findLatestDefinitionDisableLike(name);
  }
  
  /**
   * Same highest-version-per-name reduction as getLatestDefinitions, limited to one company and
   * skipping definitions with status STATUS_REMOVED; a null status throws NullPointerException.
   */
  public Collection getLatestDefinitionsByCompany(Long idCompany) {
    List definitions = null;
    Map definitionMap = new HashMap();
    Iterator iter = persistenceSession.findAllDefinitionsByCompany(idCompany).iterator();
    while (iter.hasNext()) {
      DefinitionImpl definition = (DefinitionImpl) iter.next();
      if (!definition.getStatus().equals(Definition.STATUS_REMOVED)) {
        if (definitionMap.containsKey(definition.getName())) {
          DefinitionImpl other =  (DefinitionImpl) definitionMap.get(definition.getName());
          if ( (definition.getVersion()!=null)
               && (other.getVersion()!=null)
               && (definition.getVersion().intValue()>other.getVersion().intValue() ) )
          {
            definitionMap.put(definition.getName(), definition);
          }
        } else {
          definitionMap.put(definition.getName(), definition);
        }
      }
    }
    definitions = new ArrayList(definitionMap.values());
    return definitions;
  }
  
  /**
   * Same reduction and STATUS_REMOVED filter, applied to the company's definitions from the "new"
   * finder.
   */
  public Collection getLatestDefinitionsNewByCompany(Long idCompany) {
    List definitions = null;
    Map definitionMap = new HashMap();
    Iterator iter = persistenceSession.findAllDefinitionsNewByCompany(idCompany).iterator();
    while (iter.hasNext()) {
      DefinitionImpl definition = (DefinitionImpl) iter.next();
      if (!definition.getStatus().equals(Definition.STATUS_REMOVED)) {
        if (definitionMap.containsKey(definition.getName())) {
          DefinitionImpl other =  (DefinitionImpl) definitionMap.get(definition.getName());
          if ( (definition.getVersion()!=null)
               && (other.getVersion()!=null)
               && (definition.getVersion().intValue()>other.getVersion().intValue() ) )
          {
            definitionMap.put(definition.getName(), definition);
          }
        } else {
          definitionMap.put(definition.getName(), definition);
        }
      }
    }
    definitions = new ArrayList(definitionMap.values());
    return definitions;
  }
  
 /**
  * Same reduction and STATUS_REMOVED filter, applied to the company's definitions from the
  * revision finder.
  */
 public Collection getLatestDefinitionsRevisionByCompany(Long idCompany) {
    List definitions = null;
    Map definitionMap = new HashMap();
    Iterator iter = persistenceSession.findAllDefinitionsRevisionByCompany(idCompany).iterator();
    while (iter.hasNext()) {
      DefinitionImpl definition = (DefinitionImpl) iter.next();
      if (!definition.getStatus().equals(Definition.STATUS_REMOVED)) {
        if (definitionMap.containsKey(definition.getName())) {
          DefinitionImpl other =  (DefinitionImpl) definitionMap.get(definition.getName());
          if ( (definition.getVersion()!=null)
               && (other.getVersion()!=null)
               && (definition.getVersion().intValue()>other.getVersion().intValue() ) )
          {
            definitionMap.put(definition.getName(), definition);
          }
        } else {
          definitionMap.put(definition.getName(), definition);
        }
      }
    }
    definitions = new ArrayList(definitionMap.values());
    return definitions;
  }
  
  /**
   * Same reduction over the disable finder, but here definitions whose status equals STATUS_NORMAL
   * are skipped instead of STATUS_REMOVED.
   */
  public Collection getLatestDefinitionsDisableByCompany(Long idCompany) {
    List definitions = null;
    Map definitionMap = new HashMap();
    Iterator iter = persistenceSession.findAllDefinitionsDisableByCompany(idCompany).iterator();
    while (iter.hasNext()) {
      DefinitionImpl definition = (DefinitionImpl) iter.next();
      if (!definition.getStatus().equals(Definition.STATUS_NORMAL)) {
        if (definitionMap.containsKey(definition.getName())) {
          DefinitionImpl other =  (DefinitionImpl) definitionMap.get(definition.getName());
          if ( (definition.getVersion()!=null)
               && (other.getVersion()!=null)
               && (definition.getVersion().intValue()>other.getVersion().intValue() ) )
          {
            definitionMap.put(definition.getName(), definition);
          }
        } else {
          definitionMap.put(definition.getName(), definition);
        }
      }
    }
    definitions = new ArrayList(definitionMap.values());
    return definitions;
  }
  
  static Class definitionClass;
  static Class processInstanceClass;
  static Class tokenClass;
}
