/*
 * Declares, as a jBPM Service, the operations on the organisation model and the process catalogue.
 * It covers create, update, remove and find for companies, areas, positions, roles, process types,
 * statuses, groups, reference documents, registers and templates. It adds queries over process
 * definitions, active instances, tokens and execution logs. Signatures mix interface types such as
 * Company with implementation types such as ProcessStatusImpl and UserImpl, so some methods accept
 * only the Impl classes. Result types vary between List, Set and Collection and are raw, so
 * callers cast each element.
 */
package eflow;

import eflow.model.definition.ProcessType;
import eflow.model.definition.impl.AnnexReferenceDocumentImpl;
import eflow.model.definition.impl.LinkReferenceDocumentImpl;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.ProcessStatusImpl;
import eflow.model.definition.impl.ReferenceDocumentImpl;
import eflow.model.definition.impl.RegisterImpl;
import eflow.model.definition.impl.TemplateImpl;
import eflow.model.organisation.Area;
import eflow.model.organisation.Company;
import eflow.model.organisation.DefinitionUser;
import eflow.model.organisation.Position;
import eflow.model.organisation.Role;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.jbpm.Service;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.log.impl.StateLogImpl;

public interface OrganisationService extends Service {


    /**
     * Parameter types are written fully qualified here; they are the same types imported above.
     */
    public void createCompany(eflow.model.organisation.Company company);

    public void createArea(eflow.model.organisation.Area area);

    public void createPosition(eflow.model.organisation.Position Position);

    public void createRole(eflow.model.organisation.Role Role);

    public void createProcessType(eflow.model.definition.ProcessType processType);

    public eflow.model.definition.ProcessType findProcessType(java.lang.Long id);


    public List getTaskListByUser(eflow.model.user.User user);


    public List getAllPosition();

    public List getAllArea();

    public List getAllRole();

    public List getAllCompany();

    public List getAllProcessType();


    public Company findCompany(java.lang.Long id);

    /**
     * findCompanyByUser, findRoleByUser and findStateLogByUser take the user as a String, while
     * the other finders take a Long id or a User object.
     */
    public Company findCompanyByUser(java.lang.String id);

    /**
     * findAreaByCompany, findRoleByCompany, findPositionByArea, findPositionByRole and
     * findRoleByPosition return a Set, while findRoleByUser and findPositionByCompany return a
     * List.
     */
    public Set findAreaByCompany(java.lang.Long id);

    public Set findRoleByCompany(java.lang.Long id);

    public Area findArea(java.lang.Long id);

    public Set findPositionByArea(java.lang.Long id);

    public Set findPositionByRole(java.lang.Long id);

    public Position findPosition(java.lang.Long id);

    public Set findRoleByPosition(java.lang.Long id);

    public List findRoleByUser(java.lang.String id);

    public Role findRole(java.lang.Long id);

    /**
     * Removals and updates take the entity object, not its id.
     */
    public void removeProcessType(ProcessType type);

    public void removeCompany(Company company);

    public void removeArea(Area area);

    public void removePosition(Position position);

    public void removeRole(Role role);


    /**
     * Process status operations take and return ProcessStatusImpl directly, and the two multi-row
     * queries return a Collection.
     */
    public Collection findProcessStatusByCompany(java.lang.Long id);

    public Collection getAllProcessStatus();

    public ProcessStatusImpl findProcessStatus(java.lang.Long id);

    public void createProcessStatus(ProcessStatusImpl action);

    public void updateProcessStatus(ProcessStatusImpl action);

    public void removeProcessStatus(ProcessStatusImpl gro);

    public void updateProcessType(ProcessType type);

    public void updateCompany(Company company);

    public void updateArea(Area area);

    public void updatePosition(Position position);

    public void updateRole(Role role);

    /**
     * The process finders from here take the id of a type, area or status plus the calling
     * UserImpl; each New, Revision or Disable variant is a method of its own.
     */
    public List findProcessByProcessType(Long id, UserImpl user);

    public List findProcessRevisionByProcessType(Long id, UserImpl user);

    public List findProcessNewByProcessType(Long id, UserImpl user);

    public List findProcessNewByArea(Long id, UserImpl user);

    public List findProcessDisableByProcessType(Long id, UserImpl user);

    public List findProcessDisableByArea(Long id, UserImpl user);

    public List findProcessByArea(Long id, UserImpl user);

    public List findProcessRevisionByArea(Long id, UserImpl user);

    public List findProcessByProcessStatus(Long id, UserImpl user);

    public List findProcessNewByProcessStatus(Long id, UserImpl user);

    public List findProcessRevisionByProcessStatus(Long id, UserImpl user);

    public List findProcessDisableByProcessStatus(Long id, UserImpl user);

    /**
     * Combined filters: type with area has only the plain query, while type with status also has
     * the Revision, New and Disable variants.
     */
    public List findProcessByProcessTypeAndArea(Long processTypeId, Long areaId, UserImpl user);

    public List findProcessByProcessTypeAndStatus(Long processTypeId, Long statusId, UserImpl user);

    public List findProcessRevisionByProcessTypeAndStatus(Long processTypeId, Long statusId, UserImpl user);

    public List findProcessNewByProcessTypeAndStatus(Long processTypeId, Long statusId, UserImpl user);

    public List findProcessDisableByProcessTypeAndStatus(Long processTypeId, Long statusId, UserImpl user);


    public List findUserByRole(Long role);

    /**
     * The instance and token queries take the User interface, unlike the process finders above,
     * which need UserImpl.
     */
    public List findProcessInstanceActiveByUser(User user);

    /**
     * Token queries are scoped to one process instance, with or without a user.
     */
    public List findTokenByProcessInstanceActiveByUser(ProcessInstance process, User user);

    public List findTokenByProcessInstanceActive(ProcessInstance process);

    public List findProcessByUser(User user);

    public List findActivityInAlertByUser(User user);

    public List findAllActivityInAlert();

    public void createDefinitionUser(DefinitionUser def);

    public void removeDefinitionUser(DefinitionUser def);

    public DefinitionUser findDefinitionUser(Long id);

    public List findProcessNewByUser(User user);

    public List findProcessRevisedByUser(User user);

    /**
     * Unlike findProcessNewByUser and findProcessRevisedByUser, this one also takes a company.
     */
    public List findProcessDisableByUser(User user, CompanyImpl company);

    /**
     * Invocation logs are looked up by token id, optionally narrowed to one service method name
     * given as a String.
     */
    public List findInvocationLogByToken(Long tokenId);

    public List findInvocationLogByTokenAndServiceMethod(Long tokenId, String serviceMethod);

    public List findAllStateLog();

    /**
     * Returns the jBPM StateLogImpl class itself.
     */
    public StateLogImpl findStateLog(Long id);

    public List findVariableUpdateLogByInvocationLog(Long invocationId);

    public List findProcessInstanceByProcessName(String processName);

    public List findProcessInstanceByDate(Date date);

    public List findPositionByCompany(Long companyId);

    /**
     * Each state log query filters on one field: process id, state id, user as a String, process
     * name or process type id.
     */
    public List findStateLogByProcess(Long processId);

    public List findStateLogByState(Long state);

    public List findStateLogByUser(String user);

    public List findStateLogByProcessName(String processName);

    public List findStateLogByProcessType(Long processTypeId);

    public List findProcessByName(String name);

    /**
     * Process groups follow the same pattern as statuses, but their removal method is named
     * removeGroup.
     */
    public Collection getAllProcessGroup();

    public ProcessGroupImpl findProcessGroup(Long id);

    public void createProcessGroup(ProcessGroupImpl group);

    public void updateProcessGroup(ProcessGroupImpl group);

    public void removeGroup(ProcessGroupImpl gro);

    public Collection findProcessGroupByCompany(Long id);

    public Collection getAllReferenceDocument();

    public Collection findReferenceDocumentByCompany(Long companyId);

    public void createReferenceDocument(ReferenceDocumentImpl referenceDocument);

    public ReferenceDocumentImpl findReferenceDocument(Long id);

    public void updateReferenceDocument(ReferenceDocumentImpl reference);

    public void removeReferenceDocument(ReferenceDocumentImpl reference);

    /**
     * Annex and link reference documents have only these update methods here, each taking the Impl
     * class.
     */
    public void updateAnexxReferenceDocument(AnnexReferenceDocumentImpl anexo);

    public void updateLinkReferenceDocumentImpl(LinkReferenceDocumentImpl link);


    public Collection getAllRegister();

    public RegisterImpl findRegister(Long id);

    public void createRegister(RegisterImpl register);

    public void updateRegister(RegisterImpl register);

    public void removeRegister(RegisterImpl register);

    public Collection findRegisterByArea(Long id);

    public Collection findRegisterByCompany(Long id);

    /**
     * Reference documents can be fetched by code within a company, and further narrowed by an
     * Integer type.
     */
    public ReferenceDocumentImpl findReferenceDocumentByCodeAndCompany(String code, Long companyId);

    public ReferenceDocumentImpl findReferenceDocumentByCodeAndCompanyAndType(String code, Long companyId, Integer type);

    /**
     * Returns the jBPM DefinitionImpl, not the eflow ProcessType; the variant at the end also
     * restricts the search to a company.
     */
    public DefinitionImpl findLatestProcessByCode(String code);

    public TemplateImpl findTemplate(Long id);

    public void createTemplate(TemplateImpl template);

    public void removeTemplate(TemplateImpl template);

    public void updateTemplate(TemplateImpl template);

    /**
     * Template finders filter by company, by process type or by both.
     */
    public Collection findTemplateByCompanyAndProcessType(Long companyId, Long processTypeId);

    public Collection getAllTemplate();

    public Collection findTemplateByProcessType(Long processTypeId);

    public Collection findTemplateByCompany(Long companyId);

    public DefinitionImpl findLatestProcessByCodeAndCompany(String code, Long companyId);


}
