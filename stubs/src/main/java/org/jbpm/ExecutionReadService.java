/* Stands in for the ExecutionReadService interface of the jBPM 2 engine: the read side of execution. */
package org.jbpm;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jbpm.model.definition.Definition;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;

public interface ExecutionReadService extends Service {

  List getAllDefinitions();
  Collection getTaskList(String actorId);
  Collection getTaskList();
  ProcessInstance getProcessInstance(Long processInstanceId);
  Token getToken(Long tokenId);
  Map getVariables(Long tokenId);
  Definition getDefinition(Long definitionId);
  Definition getDefinitionNew(Long definitionId);
  Definition getDefinitionRevision(Long definitionId);
  Definition getDefinitionDisable(Long definitionId);
  Definition getLatestDefinition(String name);
  Definition getLatestDefinitionByCompany(String name, Long idCompany);
  Collection getLatestDefinitionByCompany(Long idCompany);
  Collection getLatestDefinitions();
  Collection getLatestDefinitionsByCompany(Long idCompany);
  Collection getLatestDefinitionsNewByCompany(Long idCompany);
  Collection getLatestDefinitionsRevisionByCompany(Long idCompany);
  Collection getLatestDefinitionsDisableByCompany(Long idCompany);
  byte[] getFile(Long processDefinitionId, String fileName);
  Collection getAvailableTransitions(Long tokenId);
  List findActiveTokensInState(Long stateId);
  List findActiveTokensInState(Long[] stateIds);
  List findByQuery(JbpmQuery jbpmQuery);
  List getAllProcessInstance();
  List getAllProcessInstanceActive();
  List findLatestDefinitionLike(String name);
  List findLatestDefinitionNewLike(String name);
  List findLatestDefinitionRevisionLike(String name);
  List findLatestDefinitionDisableLike(String name);
}
