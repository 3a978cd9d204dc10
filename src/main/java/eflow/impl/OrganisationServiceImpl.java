/*
 * Serves organisation data (companies, areas, positions, roles, users) and process-definition
 * metadata to the rest of the program, using the persistence session inherited from
 * AbstractService and the jBPM execution services. Lookups either load one entity by id, navigate
 * from a loaded entity to one of its sets, or pass straight through to a query on
 * EflowPersistenceSession. Every write goes through a begin-save/delete/update-commit sequence on
 * the same session. Several methods also open jBPM execution services per call and use
 * DelegationRules to keep only the tokens, process instances or definitions a given user may act
 * on; the alert methods then compare each token's deadline from ActivityAction.getLimit with the
 * current time.
 */
package eflow.impl;

import eflow.OrganisationService;
import eflow.delegation.rules.DelegationRules;
import eflow.model.definition.AnnexReferenceDocument;
import eflow.model.definition.LinkReferenceDocument;
import eflow.model.definition.ProcessType;
import eflow.model.definition.impl.AnnexReferenceDocumentImpl;
import eflow.model.definition.impl.LinkReferenceDocumentImpl;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.ProcessStatusImpl;
import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.definition.impl.ReferenceDocumentImpl;
import eflow.model.definition.impl.RegisterImpl;
import eflow.model.definition.impl.TemplateImpl;
import eflow.model.organisation.Area;
import eflow.model.organisation.Company;
import eflow.model.organisation.DefinitionUser;
import eflow.model.organisation.Position;
import eflow.model.organisation.Role;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.DefinitionUserImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;
import eflow.persistence.EflowPersistenceSession;
import eflow.web.struts.action.ActivityAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jbpm.ExecutionReadService;
import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.impl.AbstractService;
import org.jbpm.impl.ServiceFactory;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;
import org.jbpm.model.execution.impl.ProcessInstanceImpl;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.log.impl.StateLogImpl;
import org.jbpm.persistence.PersistenceSession;

/**
 * Methods that run custom queries cast the inherited persistenceSession to
 * EflowPersistenceSession, so the session given to the constructor must be of that type for them,
 * or they throw ClassCastException; plain load, save, delete and saveOrUpdate need only the base
 * PersistenceSession.
 */
public class OrganisationServiceImpl extends AbstractService implements OrganisationService {

    /**
     * Hands the session and factory to AbstractService, which holds the persistenceSession field
     * that every method here reads.
     */
    public OrganisationServiceImpl(PersistenceSession persistenceSession, ServiceFactory serviceFactory) {
        super(persistenceSession, serviceFactory);
    }

    /**
     * The login is used as the primary key of UserImpl, and the company is reached through
     * position, then area, then company; a user with no position or area fails with a
     * NullPointerException.
     */
    public Company findCompanyByUser(String login) {
        PositionImpl position = ((UserImpl) this.persistenceSession.load(UserImpl.class, login)).getPosition();
        return position.getArea().getCompany();
    }

    /**
     * The by-company, by-area and by-role lookups below all load the parent entity first and then
     * return one of its sets, so they depend on findCompany, findArea, findRole and findPosition.
     */
    public Set findAreaByCompany(Long idCompany) {
        CompanyImpl company = ((CompanyImpl) this.findCompany(idCompany));
        return company.getAreaSet();
    }

    public Set findRoleByCompany(Long idCompany) {
        CompanyImpl company = ((CompanyImpl) this.findCompany(idCompany));
        return company.getRoleSet();
    }

    public Set findPositionByArea(Long idArea) {
        AreaImpl area = ((AreaImpl) this.findArea(idArea));
        return area.getPositionSet();
    }

    public Set findPositionByRole(Long idRole) {
        RoleImpl role = ((RoleImpl) this.findRole(idRole));
        return role.getPositionSet();
    }

    public Set findRoleByPosition(Long idPosition) {
        PositionImpl position = ((PositionImpl) this.findPosition(idPosition));
        return position.getRoleSet();
    }

    public List findUserByRole(Long id) {
        // First of many pass-through queries: the cast to EflowPersistenceSession is the only
        // logic here, and the result is whatever list that query builds.
        return ((EflowPersistenceSession) persistenceSession).findUserByRole(id);

    }

    /**
     * Returns the tokens from the user's jBPM task list that pass DelegationRules for this user;
     * the execution service is opened under the user's login and closed before returning on every
     * path.
     */
    public List getTaskListByUser(final User user)
    {
        ExecutionService executionService = JbpmServiceFactory.getInstance().openExecutionService(user.getLogin());
        List activities = new java.util.ArrayList();
        try
        {
            Collection taskList = executionService.getTaskList();
            Iterator it = taskList.iterator();
            Token element;
            // A single rules object is built once and reused for every token in the loop.
            DelegationRules rules = new DelegationRules();
            while(it.hasNext())
            {
               element = (Token) it.next();
               // The second argument is passed as null and the token's actor id as the third; only
               // tokens for which verify returns true are kept.
               if(rules.verify(user, null, element.getActorId()))
               {
                   activities.add(element);
               }
            }
            // This return runs the finally block first, so the service is closed before the caller
            // sees the list.
            return activities;
        }
        catch (Exception e) {
            // Any failure while reading or checking tasks is printed and swallowed, and the tokens
            // gathered up to that point are returned by the final statement.
            e.printStackTrace();
        }
        finally
        {
            executionService.close();
        }
        return activities;
    }

    public List getAllProcessType()
    {
        return ((EflowPersistenceSession) persistenceSession).findAllProcessType();
    }

    public List getAllArea()
    {
        return ((EflowPersistenceSession) persistenceSession).findAllArea();
    }

    public List getAllRole()
    {
        return ((EflowPersistenceSession) persistenceSession).findAllRole();
    }

    public List getAllCompany()
    {
        return ((EflowPersistenceSession) persistenceSession).findAllCompany();
    }

    public Collection getAllProcessStatus()
    {
        return ((EflowPersistenceSession) persistenceSession).findAllProcessStatus();
    }
    
    /**
     * The load/create/update/remove quartet for process status is repeated below for groups,
     * reference documents, registers and templates, each write going through the private
     * transaction helpers.
     */
    public ProcessStatusImpl findProcessStatus(Long statusId)
    {
    	return (ProcessStatusImpl) persistenceSession.load(ProcessStatusImpl.class, statusId);
    }
    
    public void createProcessStatus(ProcessStatusImpl status)
    {
    	create(status);
    }
    
    public void updateProcessStatus(ProcessStatusImpl status)
    {
    	update(status);
    }
    
    public void removeProcessStatus(ProcessStatusImpl status)
    {
    	remove(status);
    }
    
    
    public Collection findProcessStatusByCompany(Long idCompany) {
        CompanyImpl company = ((CompanyImpl) this.findCompany(idCompany));
        return company.getProcessStatusSet();
    }
    
    /**
     * load is asked for CompanyImpl.class, which is why callers such as findAreaByCompany can cast
     * the result to CompanyImpl to reach its sets.
     */
    public Company findCompany(Long idCompany) {
        return (Company) this.persistenceSession.load(CompanyImpl.class, idCompany);
    }
    
    public Area findArea(Long id) {
        return (Area) this.persistenceSession.load(AreaImpl.class, id);
    }

    public Position findPosition(Long id) {
        return (Position) this.persistenceSession.load(PositionImpl.class, id);
    }
    
    public Role findRole(Long id) {
        return (Role) this.persistenceSession.load(RoleImpl.class, id);
    }
    
    public ProcessType findProcessType(Long id) {
        return (ProcessType) this.persistenceSession.load(ProcessTypeImpl.class, id);
    }

    public List findProcessByProcessType(Long id, UserImpl user)
    {
        return ((EflowPersistenceSession) persistenceSession).findLatestDefinitionByProcessType(id, user);
    }

    public List findProcessRevisionByProcessType(Long id, UserImpl user)
	{
		return ((EflowPersistenceSession) persistenceSession)
				.findLatestDefinitionRevisionByProcessType(id, user);
	}

    /**
     * Keeps the definitions from findProcessByProcessType that are not already in the user's own
     * definition list and whose version is exactly 1.
     */
    public List findProcessNewByProcessType(Long id, UserImpl user) {
    	List ret = new ArrayList();
    	try {
    		// List of definitions tied to the user's login; it acts as an exclusion list below.
    		List definitionList = ((EflowPersistenceSession) persistenceSession)
    		.findDefinitionByUser(user.getLogin());
    		List definitionByUser = this.findProcessByProcessType(id, user);
    		Iterator it2 = definitionByUser.iterator();
    		while (it2.hasNext()) {
    			DefinitionImpl definition = (DefinitionImpl) it2.next();
    			// Membership uses List.contains, so it depends on the definitions' equals. For
    			// example, if the user list holds D1 and the candidates are D1 (version 1), D2
    			// (version 1) and D3 (version 3), only D2 is returned.
    			if ((definitionList.contains(definition)==false) && (definition.getVersion().intValue()==1)) {
    				ret.add(definition);
    			}
    		}
    		// If either query or getVersion throws, the exception is printed and the partial
    		// result is returned instead.
    		return ret;
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return ret;
    }

	public List findProcessDisableByProcessType(Long id, UserImpl user)
    {
        return ((EflowPersistenceSession) persistenceSession).findLatestDefinitionDisableByProcessType(id, user);
    }

	public List findProcessByProcessStatus(Long id, UserImpl user)
    {
        return ((EflowPersistenceSession) persistenceSession).findLatestDefinitionByProcessStatus(id, user);
    }

    public List findProcessRevisionByProcessStatus(Long id, UserImpl user)
	{
		return ((EflowPersistenceSession) persistenceSession)
				.findLatestDefinitionRevisionByProcessStatus(id, user);
	}

    /**
     * Unlike findProcessNewByProcessType, this variant leaves the whole selection to a single
     * persistence query and filters nothing in memory.
     */
    public List findProcessNewByProcessStatus(Long id, UserImpl user) {
    	return ((EflowPersistenceSession) persistenceSession)
    	.findLatestDefinitionNewByProcessStatus(id, user);
    }

	public List findProcessDisableByProcessStatus(Long id, UserImpl user)
    {
        return ((EflowPersistenceSession) persistenceSession).findLatestDefinitionDisableByProcessStatus(id, user);
    }

	public List findProcessDisableByArea(Long id, UserImpl user)
    {
        return ((EflowPersistenceSession) persistenceSession).findLatestDefinitionDisableByArea(id, user);
    }

	public List findProcessByArea(Long id, UserImpl user)
    {
        return ((EflowPersistenceSession) persistenceSession).findLatestDefinitionByArea(id, user);
    }

	public List findProcessNewByArea(Long id, UserImpl user)
    {
        return ((EflowPersistenceSession) persistenceSession).findLatestDefinitionNewByArea(id, user);
    }

	public List findProcessRevisionByArea(Long id, UserImpl user)
    {
        return ((EflowPersistenceSession) persistenceSession).findLatestDefinitionRevisionByArea(id, user);
    }
	
	public List findProcessByProcessTypeAndArea(Long idProcessType, Long idArea, UserImpl user) {
		return ((EflowPersistenceSession) persistenceSession)
				.findLatestDefinitionByProcessTypeAndArea(idProcessType,
						idArea, user);
	}

	public List findProcessByProcessTypeAndStatus(Long idProcessType,
			Long idStatus, UserImpl user) {
		return ((EflowPersistenceSession) persistenceSession)
				.findLatestDefinitionByProcessTypeAndStatus(idProcessType,
						idStatus, user);
	}

	public List findProcessRevisionByProcessTypeAndStatus(Long idProcessType, Long idStatus, UserImpl user) {
		return ((EflowPersistenceSession) persistenceSession)
				.findLatestDefinitionRevisionByProcessTypeAndStatus(idProcessType,
						idStatus, user);
	}	
	
	public List findProcessNewByProcessTypeAndStatus(Long idProcessType, Long idStatus, UserImpl user) {
		return ((EflowPersistenceSession) persistenceSession)
				.findLatestDefinitionNewByProcessTypeAndStatus(idProcessType,
						idStatus, user);
	}
	
	public List findProcessDisableByProcessTypeAndStatus(Long idProcessType,
			Long idStatus, UserImpl user) {
		return ((EflowPersistenceSession) persistenceSession)
				.findLatestDefinitionDisableByProcessTypeAndStatus(idProcessType,
						idStatus, user);
	}
        
        /**
         * Returns each active process instance that has at least one token passing DelegationRules
         * for the user, with each instance listed at most once.
         */
        public List findProcessInstanceActiveByUser(User user)
        {
            // Both services are opened per call and are closed in the finally block, whether the
            // loop completes or throws.
            ExecutionService executionService = JbpmServiceFactory.getInstance().openExecutionService(user.getLogin());
            OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
            try {
            // There is no catch on the outer try, so a failure here propagates to the caller after
            // the services are closed.
            Collection processInstanceActive = executionService.getAllProcessInstanceActive();
            Iterator it = processInstanceActive.iterator();
            List ret = new java.util.ArrayList();
                while(it.hasNext())
                {
                    ProcessInstanceImpl processInstance = ((ProcessInstanceImpl)it.next());
                    new java.util.ArrayList();
                    Iterator it2 = processInstance.getToken().iterator();
                    while(it2.hasNext())
                    {
                        // next(), the cast and verify all sit inside this try, so a token that
                        // throws is skipped silently and the loop moves on to the next token.
                        try
                        {
                            TokenImpl token = (TokenImpl)it2.next();
                            DelegationRules rules = new DelegationRules();
                            if(rules.verify(user, null, token.getActorId()))
                            {
                                ret.add(processInstance);
                                // Stops at the first matching token. For an instance with tokens A
                                // (no match), B (match) and C (match), the instance is added once,
                                // at B, and C is never checked.
                                break;
                            }
                        }
                        catch(Exception e) { }
                    }
                }

            return ret;
            } finally {
            executionService.close();
            organisationService.close(); 
            }
        }

        /**
         * Like the check above, but returns every matching token of one instance instead of
         * stopping at the first; no service is opened, and the instance must be a
         * ProcessInstanceImpl or the cast throws.
         */
        public List findTokenByProcessInstanceActiveByUser(ProcessInstance processInstance, User user)
        {
            List ret = new java.util.ArrayList();
            Iterator it = ((ProcessInstanceImpl)processInstance).getToken().iterator();
            while(it.hasNext())
            {
                TokenImpl token = (TokenImpl)it.next();
                DelegationRules rules = new DelegationRules();
                if(rules.verify(user, null, token.getActorId()))
                {
                    ret.add(token);                    
                }
            }
            return ret;
        }

        /**
         * Copies all tokens of the instance, matching or not, into a new ArrayList that the caller
         * may change without touching the instance's own token collection.
         */
        public List findTokenByProcessInstanceActive(ProcessInstance processInstance)
        {
            List ret = new java.util.ArrayList();
            Iterator it = ((ProcessInstanceImpl)processInstance).getToken().iterator();
            while(it.hasNext())
            {
                TokenImpl token = (TokenImpl)it.next();
                ret.add(token);
            }
            return ret;
        }
	
	/**
	 * Shared write helpers: each opens a transaction, performs one save, delete or saveOrUpdate,
	 * and commits; an exception from the operation propagates before the commit line runs.
	 */
	private void create(Object obj) {
        this.persistenceSession.beginTransaction();
        this.persistenceSession.save(obj);
        this.persistenceSession.commitTransaction();
    }

    private void remove(Object obj) {
        this.persistenceSession.beginTransaction();
        this.persistenceSession.delete(obj);
        this.persistenceSession.commitTransaction();
    }

    /**
     * saveOrUpdate lets update work on both new and already persisted objects, while create uses
     * save.
     */
    private void update(Object obj) {
        this.persistenceSession.beginTransaction();
        this.persistenceSession.saveOrUpdate(obj);
        this.persistenceSession.commitTransaction();
    }
    
	public void createCompany(Company company) {
		create(company);
	}
    
	public void removeCompany(Company bean) {
        remove(bean);
	}

	public void removeArea(Area bean) {
        remove(bean);
	}

	public void updateCompany(Company bean) {
		update(bean);
	}
	
	public void updateArea(Area bean) {
		update(bean);
	}

	/**
	 * Performs the same begin-save-commit steps as the create helper, written out inline.
	 */
	public void createArea(Area area) {
        this.persistenceSession.beginTransaction();
        this.persistenceSession.save(area);
        this.persistenceSession.commitTransaction();
    }
    
	public void createPosition(Position position) {
		create(position);
	}
    
	public void createRole(Role role) {
		create(role);
	}

	public void createProcessType(ProcessType bean) {
		create(bean);
	}
    
	/**
	 * Removal and update of process types repeat the delete and saveOrUpdate transaction steps
	 * inline instead of calling remove and update.
	 */
	public void removeProcessType(ProcessType bean) {
        this.persistenceSession.beginTransaction();
        this.persistenceSession.delete(bean);
        this.persistenceSession.commitTransaction();
	}

	public void updateProcessType(ProcessType bean) {
        this.persistenceSession.beginTransaction();
        this.persistenceSession.saveOrUpdate(bean);
        this.persistenceSession.commitTransaction();
	}

	public List findRoleByUser(String login) {
		return ((EflowPersistenceSession) persistenceSession).findRoleByUser(login);
	}
	
	public List getAllPosition() {
		return ((EflowPersistenceSession) persistenceSession).findAllPosition();
	}
	
	public void removePosition(Position bean) {
        remove(bean);
	}

	public void updatePosition(Position bean) {
		update(bean);
	}

	public void removeRole(Role bean) {
        remove(bean);
	}
	
	public void updateRole(Role bean) {
		update(bean);
	}
    
    /**
     * Builds the set of latest process definitions in the user's company that pass the swimlane
     * check in DelegationRules and are not marked removed; the result comes back as a list.
     */
    public List findProcessByUser(final User user) {
     ExecutionService executionService = JbpmServiceFactory.getInstance()
                .openExecutionService(user.getLogin());
     List activities = new java.util.ArrayList();
     HashSet listProcess = new HashSet();
     try {
         ((UserImpl) user).getPosition();
         // The company is reached through the user's position and area; a user without a position
         // throws here, and the catch below then returns an empty list.
         Long idCompany = ((UserImpl) user).getPosition().getArea()
                    .getCompany().getId();
         // Only the latest definitions of that company are considered, as returned by the
         // execution service opened under the user's login.
         Collection listLatestDefinition = executionService
                    .getLatestDefinitionsByCompany(idCompany);
         Iterator itDefiniton;
         DelegationRules rules = new DelegationRules();
         for (itDefiniton = listLatestDefinition.iterator(); itDefiniton
                    .hasNext();) {
                DefinitionImpl definition = (DefinitionImpl) itDefiniton.next();
                // This overload of verify checks the user against the definition's swimlanes
                // rather than against a single actor id.
                if (rules.verify(user, definition.getSwimlanes())) {
                    // The null check comes first so equals is never called on a null status. A
                    // definition with status null is kept, one with STATUS_REMOVED is dropped, and
                    // any other status is kept.
                    if (definition.getStatus() == null
                            || !definition.getStatus().equals(
                                    Definition.STATUS_REMOVED)) {
                        listProcess.add(definition);
                    }
                }
            }
            TokenImpl element;
            for (Iterator it = activities.iterator(); it.hasNext();) {
                element = (TokenImpl) it.next();
                Definition definition = element.getProcessInstance()
                        .getDefinition();
                if (listLatestDefinition.contains(definition)) {
                    if (definition.getStatus() == null
                            || !definition.getStatus().equals(
                                    Definition.STATUS_REMOVED)) {
                        listProcess.add(definition);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            executionService.close();
        }
        // The HashSet drops duplicate definitions, and the copied list has no defined order.
        return new ArrayList(listProcess);
    }

	/**
	 * Returns the user's tasks whose deadline has already passed at the moment of the call.
	 */
	public List findActivityInAlertByUser(User user) {
        // getTaskListByUser opens and closes its own execution service and has already filtered
        // the tasks through DelegationRules, so only the time check is left here.
        Collection activities = getTaskListByUser(user);
        List listActivity = new ArrayList();
        Iterator it = activities.iterator();
        TokenImpl token;
        try
        {
            while(it.hasNext())
            {
                token = (TokenImpl) it.next();
                Date limit;
                try
                {
                    // Any failure reading the state time or computing the limit is swallowed, and
                    // that token is simply left out of the result.
                    Long time = token.getState().getTime();
                    Date now = new Date();
                    limit = ActivityAction.getLimit(token, time);
                    // after is strict. With a limit one minute before now the token is included;
                    // with a limit exactly equal to now, or later than now, it is not.
                    if(now.after(limit))
                    {
                        listActivity.add(token);
                    }
                }
                catch (Exception e) { }
            }
            return listActivity;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return listActivity;
	}
	
	public void createDefinitionUser(DefinitionUser definitionUser) {
		create(definitionUser);
	}

	public void removeDefinitionUser(DefinitionUser definitionUser) {
        remove(definitionUser);
	}

	public DefinitionUser findDefinitionUser(Long id) {
        return (DefinitionUser) this.persistenceSession.load(DefinitionUserImpl.class, id);
	}

	/**
	 * New processes for a user: definitions visible through findProcessByUser that are not in the
	 * user's own definition list and are at version 1.
	 */
	public List findProcessNewByUser(User user) {
		List ret = new ArrayList();
		try {
			List definitionList = ((EflowPersistenceSession)persistenceSession).findDefinitionByUser(user.getLogin());
			List definitionByUser = this.findProcessByUser(user);
			Iterator it2 = definitionByUser.iterator();
			while(it2.hasNext())
			{
				DefinitionImpl definition = ((DefinitionImpl) it2.next());
				// For example, with an empty user list and candidates at versions 1, 1 and 2, the
				// first two are returned.
				if ( (definitionList.contains(definition)==false) &&
				     (definition.getVersion().intValue()==1) ) {     
                    ret.add(definition);
                }	
            }
			return ret;
		}catch( Exception e ) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Same selection as findProcessNewByUser but keeps versions greater than 1, so with the same
	 * data a definition can appear in at most one of the two results.
	 */
	public List findProcessRevisedByUser(User user) {
		List ret = new ArrayList();
		try {
			List definitionList = ((EflowPersistenceSession)persistenceSession).findDefinitionByUser(user.getLogin());
			List definitionByUser = this.findProcessByUser(user);
			Iterator it2 = definitionByUser.iterator();
			while(it2.hasNext())
			{
				DefinitionImpl definition = ((DefinitionImpl) it2.next());
				// A definition at version 3 that is not in the user's list is returned here, while
				// one at version 1 is not.
				if ( (definitionList.contains(definition)==false) &&
				     (definition.getVersion().intValue()>1) ) {     
                    ret.add(definition);
                }	
            }
			return ret;
		}catch( Exception e ) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * The company is used only for its id; a null company throws inside the try, and the method
	 * then returns an empty list.
	 */
	public List findProcessDisableByUser(User user, CompanyImpl company) {
		List ret = new ArrayList();
		try {
			List definitionList = ((EflowPersistenceSession)persistenceSession).findDefinitionByUser(user.getLogin());
			// Candidates come from all disabled definitions of the company rather than from
			// findProcessByUser, so no DelegationRules check is applied.
			List definitionByUser = ((EflowPersistenceSession)persistenceSession).findAllDefinitionsDisableByCompany(company.getId());
			Iterator it2 = definitionByUser.iterator();
			while(it2.hasNext())
			{
				DefinitionImpl definition = ((DefinitionImpl) it2.next());
				// Status is compared with Integer 1 using equals, so only an Integer of value 1
				// matches. A null status throws, and the catch then returns the definitions
				// collected before it.
				if ( (definitionList.contains(definition)==false) &&
				     (definition.getStatus().equals(new Integer(1))) ) {     
                    ret.add(definition);
                }	
            }
			return ret;
		}catch( Exception e ) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Covers every task the execution service returns, with no per-user filter, and applies the
	 * same overdue test as findActivityInAlertByUser.
	 */
	public List findAllActivityInAlert(){
		// The no-argument openExecutionService returns a read-only ExecutionReadService not bound
		// to any login; it is closed in the finally block.
		ExecutionReadService executionService = JbpmServiceFactory.getInstance().openExecutionService();
		List listActivity = new ArrayList();
		try {
			Collection activities= executionService.getTaskList();
			Iterator it = activities.iterator();
			TokenImpl token;
			while(it.hasNext())
			{
				token =(TokenImpl) it.next();
				// As in the per-user version, a token whose time or limit cannot be computed is
				// skipped without any output.
				try
				{
		             Long time = token.getState().getTime();
		             Date now = new Date();
		             Date limit = ActivityAction.getLimit(token, time);
		             if(now.after(limit))
		             {
		               listActivity.add(token);
		              }
		         }
				catch (Exception e) { }
			}
			return listActivity;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			executionService.close();
		}
		return listActivity;
	}

    /**
     * The log and process-instance lookups that follow are pure pass-throughs to named queries on
     * EflowPersistenceSession, each keyed by the single argument shown.
     */
    public List findInvocationLogByToken(Long token) {
        return ((EflowPersistenceSession) persistenceSession).findInvocationLogByToken(token);
    }

    public List findInvocationLogByTokenAndServiceMethod(Long token, String serviceMethod) {
        return ((EflowPersistenceSession) persistenceSession).findInvocationLogByTokenAndServiceMethod(
                token, serviceMethod);
    }

    public List findAllStateLog() {
        return ((EflowPersistenceSession) persistenceSession).findAllStateLog();
    }

    public StateLogImpl findStateLog(Long id) {
        return (StateLogImpl) this.persistenceSession.load(StateLogImpl.class, id);
    }

    public List findVariableUpdateLogByInvocationLog(Long id) {
        return ((EflowPersistenceSession) persistenceSession).findVariableUpdateLogByInvocationLog(id);
    }

    public List findProcessInstanceByProcessName(String name) {
        return ((EflowPersistenceSession) persistenceSession).findProcessInstanceByProcessName(name);
    }

    public List findProcessInstanceByDate(Date data) {
        return ((EflowPersistenceSession) persistenceSession).findProcessInstanceByDate(data);
    }

    public List findPositionByCompany(Long id) {
        return ((EflowPersistenceSession) persistenceSession).findPositionByCompany(id);
    }

    public List findStateLogByProcess(Long idProcess) {
        return ((EflowPersistenceSession) persistenceSession).findStateLogByProcess(idProcess); 
    }

    public List findStateLogByState(Long idState) {
        return ((EflowPersistenceSession) persistenceSession).findStateLogByState(idState);
    }

    public List findStateLogByUser(String loginUser) {
        return ((EflowPersistenceSession) persistenceSession).findStateLogByUser(loginUser);
    }

    public List findStateLogByProcessName(String name) {
        return ((EflowPersistenceSession) persistenceSession).findStateLogByProcessName(name);
    }

    public List findStateLogByProcessType(Long id) {
        return ((EflowPersistenceSession) persistenceSession).findStateLogByProcessType(id);
    }

    public List findProcessByName(String name) {
        return ((EflowPersistenceSession) persistenceSession).findProcessByName(name);
    }
    
    
    
    public Collection getAllProcessGroup() {
    	return ((EflowPersistenceSession) persistenceSession).findAllProcessGroup();
    }
    
    public ProcessGroupImpl findProcessGroup(Long groupId) {
    	return (ProcessGroupImpl) persistenceSession.load(ProcessGroupImpl.class, groupId);
	}

    public void createProcessGroup(ProcessGroupImpl group) {
    	create(group);
    }
    
    public void updateProcessGroup(ProcessGroupImpl group) {
    	update(group);
    }

    public void removeGroup(ProcessGroupImpl group) {
    	remove(group);
	}
    /**
     * Like the other by-company lookups, this loads the company and returns its process group set.
     */
    public Collection findProcessGroupByCompany(Long idCompany) {
        CompanyImpl company = ((CompanyImpl) this.findCompany(idCompany));
        return company.getProcessGroupSet();
    }

	public Collection getAllReferenceDocument() {
    	return ((EflowPersistenceSession)persistenceSession).findAllReferenceDocument();
	}
	
	public Collection findReferenceDocumentByCompany(Long idCompany) {
		CompanyImpl company = ((CompanyImpl) this.findCompany(idCompany));
		return company.getReferenceDocumentSet();
	}
	
	public void createReferenceDocument(ReferenceDocumentImpl bean) {
		create(bean);
	}
	
	public ReferenceDocumentImpl findReferenceDocument(Long id) {
		return (ReferenceDocumentImpl) persistenceSession.load(ReferenceDocumentImpl.class, id);
	}	
	
	public void updateReferenceDocument(ReferenceDocumentImpl bean) {
		update(bean);
	}
	
	/**
	 * Annex and link documents use the same saveOrUpdate helper as plain reference documents.
	 */
	public void updateAnexxReferenceDocument(AnnexReferenceDocumentImpl  bean) {
		update(bean);
	}
	
	public void updateLinkReferenceDocumentImpl(LinkReferenceDocumentImpl  bean) {
		update(bean);
	}


	 /**
	  * Each branch hands the bean to the private remove helper, so all three kinds are deleted in
	  * a single transaction through the same session.
	  */
	 public void removeReferenceDocument(ReferenceDocumentImpl bean) {
	        if(bean instanceof LinkReferenceDocument) {
	         remove((LinkReferenceDocument)bean);
	        } else if (bean instanceof AnnexReferenceDocument ){
		     remove((AnnexReferenceDocument)bean);
	        }else{
	    	 remove(bean);
	        }
	 }

	public Collection getAllRegister() {
		return ((EflowPersistenceSession)persistenceSession).findAllRegister();
	}


	public RegisterImpl findRegister(Long id) {
		return (RegisterImpl) persistenceSession.load(RegisterImpl.class, id);
	}


	public void createRegister(RegisterImpl register) {
		create(register);
	}


	public void updateRegister(RegisterImpl register) {
		update(register);
		
	}

	public void removeRegister(RegisterImpl register) {
		remove(register);
	}

	/**
	 * Registers are looked up on the area's company, so every area of one company yields the same
	 * collection.
	 */
	public Collection findRegisterByArea(Long idArea) {
		AreaImpl area = ((AreaImpl) this.findArea(idArea));
		return area.getCompany().getRegisterSet();
	}
	
	public Collection findRegisterByCompany(Long id) {
		CompanyImpl company = ((CompanyImpl) this.findCompany(id));
		return company.getRegisterSet();
	}

	/**
	 * A null result from the query is returned unchanged; callers must handle a code with no
	 * matching document.
	 */
	public ReferenceDocumentImpl findReferenceDocumentByCodeAndCompany(String code, Long id) {
		return ((EflowPersistenceSession)persistenceSession).findReferenceDocumentByCodeAndCompany(code, id);
	}
	
	public ReferenceDocumentImpl findReferenceDocumentByCodeAndCompanyAndType(String code, Long idCompany, Integer type) {
		return ((EflowPersistenceSession)persistenceSession).findReferenceDocumentByCodeAndCompanyAndType(code, idCompany, type);		
	}
	
	/**
	 * Selection of the latest definition for a code is done entirely by the persistence query.
	 */
	public DefinitionImpl findLatestProcessByCode(String code) {
		return ((EflowPersistenceSession)persistenceSession).findLatestProcessByCode(code);
	}

	public void createTemplate(TemplateImpl template) {
		create(template);
	}

	public void removeTemplate(TemplateImpl template) {
		remove(template);
	}

	public void updateTemplate(TemplateImpl template) {
		update(template);
	}
	
	public Collection findTemplateByCompany(Long id) {
		CompanyImpl company = ((CompanyImpl) this.findCompany(id));
		return company.getTemplateSet();
	}

	public TemplateImpl findTemplate(Long id) {
		return (TemplateImpl) persistenceSession.load(TemplateImpl.class, id);
	}

	/**
	 * Unlike findTemplateByCompany and findTemplateByProcessType, which each navigate a single
	 * entity's set, this filters on both ids in one query.
	 */
	public Collection findTemplateByCompanyAndProcessType(Long idCompany, Long idProcessType) {
		return ((EflowPersistenceSession)persistenceSession).findTemplateByCompanyAndProcessType(idCompany, idProcessType);
	}

	public Collection getAllTemplate() {
		return ((EflowPersistenceSession)persistenceSession).findAllTemplate();
	}

	/**
	 * Loads the process type and returns its own template set.
	 */
	public Collection findTemplateByProcessType(Long id) {
		ProcessTypeImpl processType = ((ProcessTypeImpl) this.findProcessType(id));
		return processType.getTemplateSet();
	}

	/**
	 * Same as findLatestProcessByCode, but the query is also restricted to the given company id.
	 */
	public DefinitionImpl findLatestProcessByCodeAndCompany(String code, Long id) {
		return ((EflowPersistenceSession)persistenceSession).findLatestProcessByCodeAndCompany(code, id);	
	}

}
