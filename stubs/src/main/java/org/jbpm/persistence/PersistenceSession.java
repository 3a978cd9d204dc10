/* Stands in for the PersistenceSession interface of the jBPM 2 engine, with the eflow finders HibernateSession adds. */
package org.jbpm.persistence;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import eflow.model.user.impl.UserImpl;

import org.jbpm.JbpmQuery;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.FileImpl;

public interface PersistenceSession {

  void beginTransaction();
  void commitTransaction();
  void rollbackTransaction();
  void close();

  Object load(Class clazz, Long id);
  Object load(Class clazz, String id);
  void lock(Object o);
  void save(Object o);
  void saveOrUpdate(Object o);
  void delete(Object o);
  void update(Object o);
  void storeBytes(Long definitionId, String fileName, byte[] bytes);
  byte[] retrieveBytes(Long definitionId, String fileName);

  List findAllDefinitions();
  DefinitionImpl findLatestDefinition(String name);
  DefinitionImpl findDefinitionsNew(Long id);
  DefinitionImpl findDefinitionsRevision(Long id);
  DefinitionImpl findDefinitionsDisable(Long id);
  List findLatestDefinitionLike(String name);
  List findLatestDefinitionNewLike(String name);
  List findLatestDefinitionRevisionLike(String name);
  List findLatestDefinitionDisableLike(String name);
  Collection findTokensByActor(String actorId);
  List findUndoableInvocationLogs(Long processInstanceId, Date date);
  Iterator findJobsToDo();
  List findJobsByReference(String reference);
  FileImpl findFile(Long definitionId, String fileName);
  Collection findTokensWaitingForMilestone(Long processInstanceId, String milestoneName);
  List findActiveTokensInState(Long[] stateIds);
  List findByQuery(JbpmQuery jbpmQuery);
  List findAllUsers();
  UserImpl findUserByLoginPassword(String login, String password);
  List findAllProcessInstanceActive();
  List findAllProcessInstance();
  Collection findTokens();
  DefinitionImpl findLatestDefinitionByCompany(String name, Long idCompany);
  List findAllDefinitionsByCompany(Long idCompany);
  List findAllDefinitionsRevisionByCompany(Long idCompany);
  List findAllDefinitionsNewByCompany(Long idCompany);
  List findAllDefinitionsDisableByCompany(Long idCompany);
  List findLatestDefinitionsByCompany(Long idCompany);
  DefinitionImpl findLatestDefinitionRemovedByCompany(String name, Long idCompany);
  List findTransitions(DefinitionImpl definition);
}
