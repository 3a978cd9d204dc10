/*
 * Declares the queries eflow adds to jBPM's PersistenceSession. They cover organisation data,
 * process definitions, invocation and state logs, reference documents, form groups and registers,
 * catalogue lists and vehicle requests. List and Collection results are raw, so their element
 * types are set by the implementing class and not by this interface. Single-result finders return
 * a ReferenceDocumentImpl, DefinitionImpl, FormRegistro, ProcessInstance or SolicitacaoVeiculo.
 */
package eflow.persistence;

import eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.model.definition.impl.ReferenceDocumentImpl;
import eflow.model.user.impl.UserImpl;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.persistence.PersistenceSession;

/**
 * EflowPersistenceSession extends the jBPM persistence session with
 * the queries used by eflow.
 */
public interface EflowPersistenceSession extends PersistenceSession {

  
  // Additional methods
  List findAllCompany();  
  List findAllArea();
  List findAllRole();  
  List findAllPosition();
  
  List findAllProcessType();  
  List findAllProcessStatus();
  
  /**
   * Every findLatestDefinition method puts the filter ids first and the UserImpl worker last; how
   * the worker narrows the results is left to the implementation.
   */
  List findLatestDefinitionByProcessType(Long processTypeId, UserImpl userWorker); 
  List findLatestDefinitionRevisionByProcessType(Long processTypeId, UserImpl userWorker); 
  List findLatestDefinitionDisableByProcessType(Long processTypeId, UserImpl userWorker);
  
  List findLatestDefinitionByProcessStatus(Long processStatusId, UserImpl userWorker); 
  List findLatestDefinitionRevisionByProcessStatus(Long processStatusId, UserImpl userWorker);
  List findLatestDefinitionNewByProcessStatus(Long processStatusId, UserImpl userWorker);
  List findLatestDefinitionDisableByProcessStatus(Long processStatusId, UserImpl userWorker);
  
  /**
   * The area filters receive their id through a parameter named categoryId.
   */
  List findLatestDefinitionByArea(Long categoryId, UserImpl userWorker); 
  List findLatestDefinitionDisableByArea(Long categoryId, UserImpl userWorker);
  List findLatestDefinitionNewByArea(Long categoryId, UserImpl userWorker);
  List findLatestDefinitionRevisionByArea(Long categoryId, UserImpl userWorker);
 
  List findLatestDefinitionByProcessTypeAndArea(Long processTypeId, Long areaId, UserImpl userWorker); 
  
  /**
   * User lookups take the String login, which is the same key BaseUserImpl uses for equality,
   * while other entities are addressed by Long ids.
   */
  List findRoleByUser(String login);  
  List findUserByRole(Long roleId);
  List findPositionByRole(Long roleId);
  List findDefinitionByUser(String login);  
  List findInvocationLogByToken(Long tokenId);  
  List findInvocationLogByTokenAndServiceMethod(Long tokenId, String serviceMethod);
  List findAllStateLog();  
  List findVariableUpdateLogByInvocationLog(Long Id);
  List findProcessInstanceByProcessName(String processName);
  List findProcessInstanceByDate(Date date);
  List findPositionByCompany(Long companyId);
  List findStateLogByState(Long stateId);
  List findStateLogByProcess(Long processId);
  List findStateLogByUser(String login);
  List findUserByArea(Long areaId);
  List findUserByCompany(Long companyId);
  List findStateLogByProcessName(String processName);
  List findStateLogByProcessType(Long processTypeId);
  List findProcessByName(String processName);
  List findAllProcessGroup();
  /**
   * These two return Collection rather than List, so callers cannot rely on index access.
   */
  Collection findAllReferenceDocument();
  Collection findAllRegister();
  
  ReferenceDocumentImpl findReferenceDocumentByCodeAndCompany(String code, Long companyId);
  /**
   * Narrows the code-and-company lookup above by an Integer type and still returns a single
   * document.
   */
  ReferenceDocumentImpl findReferenceDocumentByCodeAndCompanyAndType(String code, Long companyId, Integer type);
  DefinitionImpl findLatestProcessByCode(String customCode);
  
  Collection findTemplateByCompanyAndProcessType(Long companyId, Long processTypeId);
  
  List findLatestDefinitionByProcessTypeAndStatus(Long processTypeId, Long statusId, UserImpl userWorker);
  List findLatestDefinitionRevisionByProcessTypeAndStatus(Long processTypeId, Long statusId, UserImpl userWorker);
  List findLatestDefinitionNewByProcessTypeAndStatus(Long processTypeId, Long statusId, UserImpl userWorker);
  List findLatestDefinitionDisableByProcessTypeAndStatus(Long processTypeId, Long statusId, UserImpl userWorker);
  
  Collection findAllTemplate();
  DefinitionImpl findLatestProcessByCodeAndCompany(String processName, Long companyId);
  
  List findAllGrupos();
  List findAllFormsGrupo(Long idForm);
  List findAllRegistrosGrupo(Long idRegisterGroup);
  /**
   * Overload with more filters, in this order: group id, form, category, subcategory and area ids,
   * then a text value and idChaveOuCodigo.
   */
  List findAllRegistrosGrupo(Long idRegisterGroup, Long idForm, Long idCategoria, Long idSubCategoria, Long idArea, String strPalavra, Long idChaveOuCodigo);
  List findAllFormsRegGrupo(Long registerId);
  /**
   * Takes the group id first and the register id second.
   */
  FormRegistro findFormRegistro(Long GroupId, Long RegisterId);
  List findAllTipoNConf();
  List findAllStatusNConf();
  List findAllNaturezaNConf();
  
  List findAllTipoAcao();  
  List findAllTipoCausa();
  
  /**
   * Looks up a jBPM ProcessInstance directly by its id.
   */
  ProcessInstance findProcessInstance(Long processInstanceId);
  List findAllTipoRisco();
  List findAllStatusCampo();
  List findStatusCampoByState(Long stateId);
  
  /**
   * The vehicle-request finders combine solicitante login, state name and a dtIni to dtFim range,
   * and each combination has its own method in place of optional parameters.
   */
  List findAllSolicitacaoVeiculos();
  List findAllSolicitacaoVeiculosByStatus(String stateName);
  List findAllSolicitacaoVeiculosBySolicitante(String solicitanteLogin);
  List findAllSolicitacaoVeiculosByDate(Date dtIni, Date dtFim);
  List findAllSolicitacaoVeiculosBySolicitanteAndStatus(String solicitanteLogin, String stateName);
  List findAllSolicitacaoVeiculosBySolicitanteAndData(String solicitanteLogin, Date dtIni, Date dtFim);
  List findAllSolicitacaoVeiculosByStatusAndData(String stateName, Date dtIni, Date dtFim);
  List findAllSolicitacaoVeiculosBySolicitanteAndStatusAndData(String solicitanteLogin, String stateName, Date dtIni, Date dtFim);
  
  /**
   * Returns a single SolicitacaoVeiculo keyed by process instance id, unlike the List finders
   * above.
   */
  SolicitacaoVeiculo getSolicitacaoVeiculos(Long processInstanceId);
    
}
