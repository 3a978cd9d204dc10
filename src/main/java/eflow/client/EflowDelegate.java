/*
 * Gives callers one entry point for process definitions, templates, organisation data and process
 * instances. Most methods take ids from the model objects they receive and forward them to one of
 * the lazily opened services. Definition and instance reads go to an execution read service opened
 * without a login, organisation and template work to the organisation service, deployment and
 * removal to the definition service, and user lookups to the user service. Company listings and
 * cancellation that take a User run on the login-bound execution service instead. insertProcess
 * and updateProcess call close() first, so every service held before a deployment is released.
 */
package eflow.client;

import eflow.FormsService;
import eflow.OrganisationService;
import eflow.UserService;
import eflow.client.exception.EflowDelegateException;
import eflow.model.definition.ProcessType;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.ProcessStatusImpl;
import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.definition.impl.RegisterImpl;
import eflow.model.definition.impl.TemplateImpl;
import eflow.model.organisation.Company;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.DefinitionUserImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarInputStream;

import org.jbpm.DefinitionService;
import org.jbpm.ExecutionException;
import org.jbpm.ExecutionReadService;
import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.JpdlException;
import org.jbpm.impl.AbstractService;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.execution.impl.ProcessInstanceImpl;
import org.jbpm.model.execution.impl.TokenImpl;

/**
 * Facade over the jBPM and eflow services. Each service is opened on first use by its getter and
 * reused by every later call on this instance until close() releases them; the user-bound
 * execution service is opened again when another user calls.
 */
public class EflowDelegate {

	/**
	 * Each field starts null, is filled by its getter on first use and is reset by close(); each
	 * instance holds its own set.
	 */
	private DefinitionService definitionService = null;
	private ExecutionReadService executionReadService = null;
	private ExecutionService executionService = null;
	private OrganisationService organisationService = null;
	private UserService userService = null;
	private FormsService formsService = null;
	
	public EflowDelegate() {

    }
    
    public EflowDelegate(User user) {
    	
    }

	/**
	 * Later calls by the same user return the cached service; a call by another user closes it and
	 * opens one under that user's login, so every write runs as its caller.
	 */
	public ExecutionService getExecutionService(User user) {
		
		// The cast assumes the factory returns an AbstractService subclass, whose actor id is
		// compared with the caller's login; user and its login must be non-null. Example: opened
		// for login x, a call with login y closes it and opens one for y.
		if (executionService != null && !user.getLogin().equals(((AbstractService) executionService).getActorId())) {
			executionService.close();
			executionService = null;
		}
		if (executionService == null)
			executionService = JbpmServiceFactory.getInstance().openExecutionService(user.getLogin());
		
		return executionService;
	}
	
	/**
	 * Opened without a login and shared by every read call, whoever the caller is; it differs from
	 * the public getExecutionService(User) only by its parameters.
	 */
	private ExecutionReadService getExecutionService() {
		
		if (executionReadService == null)
			executionReadService = JbpmServiceFactory.getInstance().openExecutionService();
		
		return executionReadService;
	}
	
	private DefinitionService getDefinitionService() {
		
		if (definitionService == null)
			definitionService = JbpmServiceFactory.getInstance().openDefinitionService();
		
		return definitionService;
	}
	
	/**
	 * Backs most queries here; once opened it stays open until close().
	 */
	private OrganisationService getOrganisationService() {
		
		if (organisationService == null)
			organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
		
		return organisationService;
	}
	
	private UserService getUserService() {
		
		if (userService == null)
			userService = JbpmServiceFactory.getInstance().openUserService();
		
		return userService;
	}
	
	/**
	 * Public, so callers may use the forms service directly, but it is still released by this
	 * instance's close().
	 */
	public FormsService getFormsService() {
		
		if (formsService == null)
			formsService = JbpmServiceFactory.getInstance().openFormsService();
		
		return formsService;
	}

	/**
	 * Looks up the latest definition with this definition's name inside the company id. The result
	 * is cast to DefinitionImpl, so any other returned type throws ClassCastException.
	 */
	public DefinitionImpl getLastDefinition(Definition definition, Company company) {
		
		return (DefinitionImpl) this.getExecutionService().getLatestDefinitionByCompany(definition.getName(), company.getId());
	}

	/**
	 * The status-filtered variants (plain, New, Revision, Disable) pass the status id plus the
	 * user object itself to the organisation service.
	 */
	public Collection getLastDefinition(UserImpl user, ProcessStatusImpl processStatus)
	{

		return this.getOrganisationService().findProcessByProcessStatus(processStatus.getId(), user);
	}
	
	public Collection getLastDefinitionNew(UserImpl user, ProcessStatusImpl processStatus)
	{

		return this.getOrganisationService().findProcessNewByProcessStatus(processStatus.getId(), user);
	}
	
	public Collection getLastDefinitionRevision(UserImpl user, ProcessStatusImpl processStatus)
	{

		return this.getOrganisationService().findProcessRevisionByProcessStatus(processStatus.getId(), user);
	}
	
	public Collection getLastDefinitionDisable(UserImpl user, ProcessStatusImpl processStatus)
	{

		return this.getOrganisationService().findProcessDisableByProcessStatus(processStatus.getId(), user);
	}
	
	/**
	 * These variants pass the process type id before the status id, followed by the user.
	 */
	public Collection getLastDefinition(UserImpl user, ProcessTypeImpl processType, ProcessStatusImpl processStatus)
	{

		return this.getOrganisationService().findProcessByProcessTypeAndStatus(processType.getId(), processStatus.getId(), user);
	}
	
	public Collection getLastDefinitionNew(UserImpl user, ProcessTypeImpl processType, ProcessStatusImpl processStatus)
	{

		return this.getOrganisationService().findProcessNewByProcessTypeAndStatus(processType.getId(), processStatus.getId(), user);
	}
	
	public Collection getLastDefinitionRevision(UserImpl user, ProcessTypeImpl processType, ProcessStatusImpl processStatus)
	{

		return this.getOrganisationService().findProcessRevisionByProcessTypeAndStatus(processType.getId(), processStatus.getId(), user);
	}
	
	public Collection getLastDefinitionDisable(UserImpl user, ProcessTypeImpl processType, ProcessStatusImpl processStatus)
	{

		return this.getOrganisationService().findProcessDisableByProcessTypeAndStatus(processType.getId(), processStatus.getId(), user);
	}
	
	/**
	 * Walks user to position to area to company; a null link along the way throws
	 * NullPointerException. The lookup then runs on the read service through the Company overload.
	 */
	public DefinitionImpl getLastDefinition(Definition definition, UserImpl user) {
		
		Company company = user.getPosition().getArea().getCompany();
		return getLastDefinition(definition, company);
	}

	public Collection getProcessGroup(Company company) {
		
		return getOrganisationService().findProcessGroupByCompany(company.getId());
	}
	
	public Collection getProcessStatus(Company company) {
		
		return getOrganisationService().findProcessStatusByCompany(company.getId());
	}
	
	public Collection getRegister(Company company) {
		
		return getOrganisationService().findRegisterByCompany(company.getId());
	}

	/**
	 * Returns every user from the user service, with no filter.
	 */
	public Collection getUser() {
		
		return getUserService().getAllUsers();
	}

	public Collection getArea() {
		
		return getOrganisationService().getAllArea();
	}
	
	/**
	 * Each close sits in its own try, so a service never opened (still null) or one that fails to
	 * close does not stop the rest. The fields are cleared afterwards, so a getter called later
	 * opens a fresh service.
	 */
	public void close() {
		
		try{
			executionService.close();
		}catch (Exception e) {}
		try{
			executionReadService.close();
		}catch (Exception e) {}
		try{
			userService.close();
		}catch (Exception e) {}
		try{
			organisationService.close();
		}catch (Exception e) {}
		try{
			definitionService.close();
		}catch (Exception e) {}
		try{
			formsService.close();
		}catch (Exception e) {}
		executionService = null; executionReadService = null; userService = null;
		organisationService = null; definitionService = null; formsService = null;
	}
	
	public Collection getProcessGroup() {
		
		return getOrganisationService().getAllProcessGroup();
	}

	public Collection getCompany() {
		
		return getOrganisationService().getAllCompany();
	}
	
	/**
	 * Re-reads the group by its id, so the caller gets the stored object rather than the argument
	 * it passed.
	 */
	public ProcessGroupImpl getProcessGroup(ProcessGroupImpl processGroup) {
		
		return getOrganisationService().findProcessGroup(processGroup.getId());
	}
	
	public ProcessStatusImpl getProcessStatus(ProcessStatusImpl processStatus) {
		
		return getOrganisationService().findProcessStatus(processStatus.getId());
	}
	
	public RegisterImpl getRegister(RegisterImpl r) {
		
		return getOrganisationService().findRegister(r.getId());
	}
	
	/**
	 * close() runs first, so deployment uses a freshly opened definition service that stays open
	 * afterwards. JpdlException and IOException become EflowDelegateException, while runtime
	 * exceptions pass through unchanged.
	 */
	public void insertProcess(JarInputStream jar, DefinitionImpl definition) throws EflowDelegateException {
		
		try {
			this.close();
			getDefinitionService().deployProcessArchive(jar, definition);
		} catch (JpdlException e) {
			e.printStackTrace();
			throw new EflowDelegateException();
		} catch (IOException e) {
			e.printStackTrace();
			throw new EflowDelegateException();			
		}
	}
	
	/**
	 * Same order as insertProcess, but calls the service's update deployment for an existing
	 * definition.
	 */
	public void updateProcess(JarInputStream jar, Definition definition) throws EflowDelegateException {
		
		try {
			this.close();
			getDefinitionService().deployProcessArchiveUpdate(jar, definition);
		} catch (JpdlException e) {
			e.printStackTrace();
			throw new EflowDelegateException();
		} catch (IOException e) {
			e.printStackTrace();
			throw new EflowDelegateException();			
		}
	}
	
	/**
	 * Runs on the user-bound execution service (getExecutionService(User)), which close() releases.
	 * Which getLastDefinition overload runs depends on declared argument types: a User with a
	 * Company comes here, a Definition with a Company goes to the cached read service.
	 */
	public Collection getLastDefinition(User user, Company company) {
		
		ExecutionService exec = getExecutionService(user);
		return exec.getLatestDefinitionsByCompany(company.getId());
	}
	
	/**
	 * Like getLastDefinition(User, Company), this runs on the user-bound execution service.
	 */
	public Collection getLastDefinitionNew(User user, Company company) {
		
		ExecutionService exec = getExecutionService(user);
		return exec.getLatestDefinitionsNewByCompany(company.getId());
	}
	
	/**
	 * Runs on the login-bound service like its siblings; a call from a different user than the
	 * last one reopens that service.
	 */
	public Collection getLastDefinitionRevision(User user, Company company) {
		
		ExecutionService exec = getExecutionService(user);
		return exec.getLatestDefinitionsRevisionByCompany(company.getId());
	}
	
	/**
	 * User-bound as well; only the company id reaches the service.
	 */
	public Collection getLastDefinitionDisable(User user, Company company) {
		
		ExecutionService exec = getExecutionService(user);
		return exec.getLatestDefinitionsDisableByCompany(company.getId());
	}
	
	public Collection getLastDefinition(User user) {
		
		return getOrganisationService().findProcessByUser(user);
	}
	
	public Collection getNewDefinition(User user) {
		
		return getOrganisationService().findProcessNewByUser(user);
	}
	
	public Collection getRevisedDefinition(User user) {
		
		return getOrganisationService().findProcessRevisedByUser(user);
	}
	
	/**
	 * The only user query here that also passes a company, handed over as an object rather than an
	 * id.
	 */
	public Collection getDisableDefinition(User user, CompanyImpl company) {
		
		return getOrganisationService().findProcessDisableByUser(user, company);
	}
	
	/**
	 * Unlike insert and update, this neither closes services first nor filters exception types:
	 * any Exception becomes EflowDelegateException.
	 */
	public void removeProcess(DefinitionImpl definition) throws EflowDelegateException {
		
		try {
			getDefinitionService().removeDefinition(definition);
		} catch (Exception e) {
			e.printStackTrace();
			throw new EflowDelegateException();			
		}
	}

	/**
	 * The cast throws ClassCastException if the service returns another ProcessType
	 * implementation.
	 */
	public ProcessTypeImpl getProcessType(ProcessType processType) {
		
		return (ProcessTypeImpl) getOrganisationService().findProcessType(processType.getId());
	}

	public Definition getLastDefinition(String name) {
		
		return this.getExecutionService().getLatestDefinition(name);
	}

	/**
	 * The title is passed unchanged; any matching rules belong to the execution service.
	 */
	public Collection getLastDefinitionLike(String title) {
		
		return this.getExecutionService().findLatestDefinitionLike(title);
	}

	public Collection getLastDefinitionNewLike(String title) {
		
		return this.getExecutionService().findLatestDefinitionNewLike(title);
	}
	
	public Collection getLastDefinitionRevisionLike(String title) {
		
		return this.getExecutionService().findLatestDefinitionRevisionLike(title);
	}
	
	public Collection getLastDefinitionDisableLike(String title) {
		
		return this.getExecutionService().findLatestDefinitionDisableLike(title);
	}

	/**
	 * The process-type and area variants below follow the status variants: ids first, then the
	 * user object.
	 */
	public Collection getLastDefinition(UserImpl user, ProcessTypeImpl processType) {
		
		return this.getOrganisationService().findProcessByProcessType(processType.getId(), user);
	}

	public Collection getLastDefinitionNew(UserImpl user, ProcessTypeImpl processType) {
		
		return this.getOrganisationService().findProcessNewByProcessType(processType.getId(), user);
	}
	
	public Collection getLastDefinitionNew(UserImpl user, AreaImpl area) {
		
		return this.getOrganisationService().findProcessNewByArea(area.getId(), user);
	}
	
	public Collection getLastDefinitionRevision(UserImpl user, ProcessTypeImpl processType) {
		
		return this.getOrganisationService().findProcessRevisionByProcessType(processType.getId(), user);
	}
	
	public Collection getLastDefinitionRevision(UserImpl user, AreaImpl area) {
		
		return this.getOrganisationService().findProcessRevisionByArea(area.getId(), user);
	}
	
	public Collection getLastDefinitionDisable(UserImpl user, ProcessTypeImpl processType) {
		
		return this.getOrganisationService().findProcessDisableByProcessType(processType.getId(), user);
	}
	
	public Collection getLastDefinitionDisable(UserImpl user, AreaImpl area) {
		
		return this.getOrganisationService().findProcessDisableByArea(area.getId(), user);
	}

	public Collection getLastDefinition(UserImpl user, AreaImpl area) {
		
		return this.getOrganisationService().findProcessByArea(area.getId(), user);
	}

	/**
	 * Combines type and area, passing both ids in that order before the user.
	 */
	public Collection getLastDefinition(UserImpl user, ProcessTypeImpl processType, AreaImpl area) {
		
		return this.getOrganisationService().findProcessByProcessTypeAndArea(processType.getId(), area.getId(), user);
	}

	/**
	 * Fetches by definition id on the read service; New, Revision and Disable use the matching
	 * service calls with the same id.
	 */
	public Definition getDefinition(DefinitionImpl definition) {

		return this.getExecutionService().getDefinition(definition.getId());
	}	
	
	public Definition getDefinitionNew(DefinitionImpl definition) {

		return this.getExecutionService().getDefinitionNew(definition.getId());
	}
	
	public Definition getDefinitionRevision(DefinitionImpl definition) {

		return this.getExecutionService().getDefinitionRevision(definition.getId());
	}
	
	public Definition getDefinitionDisable(DefinitionImpl definition) {

		return this.getExecutionService().getDefinitionDisable(definition.getId());
	}

	public void createDefinitionUser(DefinitionUserImpl definitionUser) {
		
		this.getOrganisationService().createDefinitionUser(definitionUser);
	}

	public RoleImpl getRole(RoleImpl role) {
		
		return (RoleImpl) getOrganisationService().findRole(role.getId());
	}

	public Collection getUser(RoleImpl role) {
		
		return this.getOrganisationService().findUserByRole(role.getId());
	}

	/**
	 * Finds the company by the user's login string, not by position.
	 */
	public Company getCompany(UserImpl user) {
		
		return this.getOrganisationService().findCompanyByUser(user.getLogin());
	}

	public Collection getTemplate(Company company) {

		return this.getOrganisationService().findTemplateByCompany(company.getId());
	}

	public TemplateImpl getTemplate(TemplateImpl template) {

		return this.getOrganisationService().findTemplate(template.getId());
	}

	public void createTemplate(TemplateImpl template) {
		
		this.getOrganisationService().createTemplate(template);
	}

	public void updateTemplate(TemplateImpl template) {

		this.getOrganisationService().updateTemplate(template);
	}

	public void removeTemplate(TemplateImpl template) {
		
		this.getOrganisationService().removeTemplate(template);
	}
	
	public Collection getTemplate(CompanyImpl company, ProcessTypeImpl processType) {
		
		return this.getOrganisationService().findTemplateByCompanyAndProcessType(company.getId(), processType.getId());
	}
	
	public Collection getTemplate() {
		
		return this.getOrganisationService().getAllTemplate();
	}
	
	public Collection getTemplate(ProcessTypeImpl processType) {
		
		return this.getOrganisationService().findTemplateByProcessType(processType.getId());
	}
	
	public Collection getProcessType() {

		return this.getOrganisationService().getAllProcessType();
	}

	/**
	 * Re-reads the instance by id on the read service; the result is cast to ProcessInstanceImpl.
	 */
	public ProcessInstanceImpl getProcessInstance(ProcessInstanceImpl processInstance) {

		return (ProcessInstanceImpl) this.getExecutionService().getProcessInstance(processInstance.getId());
	}

	/**
	 * Returns the variable map the execution service holds for this token id.
	 */
	public Map getTokenVariables(TokenImpl token) {
		
		return this.getExecutionService().getVariables(token.getId());
	}

	/**
	 * Cancels through the user-bound service, so it runs under the given user's login.
	 */
	public void cancelProcessInstance(ProcessInstanceImpl processInstance, User user) throws ExecutionException {
		
		this.getExecutionService(user).cancelProcessInstance(processInstance.getId());
	}

	public Collection getProcessInstance() {
		
		return this.getExecutionService().getAllProcessInstance();
	}

	public Collection findProcessInstanceActiveByUser(User user) {
		
		return this.getOrganisationService().findProcessInstanceActiveByUser(user);
	}

	/**
	 * Uses the user's position id, so a user without a position throws NullPointerException.
	 */
	public Collection getRole(UserImpl user) {
		
		return this.getOrganisationService().findRoleByPosition(user.getPosition().getId());
	}

	public Collection getLastDefinition() {
		
		return this.getExecutionService().getLatestDefinitions();
	}

	/**
	 * Scans every latest definition in iteration order and returns the first whose code equals
	 * def's code, or null if none match. Example: codes A1, B2, B2 with def code B2 yield the
	 * first B2. A null code on an element throws NullPointerException.
	 */
	public Definition getLastDefinitionByCode(DefinitionImpl def) {
		
		Definition definition = null;
		Collection listSub = this.getLastDefinition();
		for (Iterator it = listSub.iterator(); it.hasNext();) {
			Definition element = (Definition) it.next();
			if (element.getCode().equals(def.getCode())) {
				definition = element;
				break;
			}
		}
		return definition;
	}

	public Collection getLastDefinition(CompanyImpl company) {
		
		// This overload of getLatestDefinitionByCompany takes only the company id and returns a
		// collection, unlike the name-plus-company lookup that returns one definition.
		return this.getExecutionService().getLatestDefinitionByCompany(company.getId());
	}

	/**
	 * Same first-match scan as the single-argument version, limited to the company's latest
	 * definitions; it returns null when no code matches.
	 */
	public Definition getLastDefinitionByCode(DefinitionImpl def, CompanyImpl company) {
		
		Definition definition = null;
		Collection listSub = this.getLastDefinition(company);
		for (Iterator it = listSub.iterator(); it.hasNext();) {
			Definition element = (Definition) it.next();
			if (element.getCode().equals(def.getCode())) {
				definition = element;
				break;
			}
		}
		return definition;
	}

	/**
	 * Re-reads the user by login from the user service, so only the login of the argument is used.
	 */
	public User getUser(UserImpl user) {
		
		return this.getUserService().findUserByLogin(user.getLogin());
	}
}
