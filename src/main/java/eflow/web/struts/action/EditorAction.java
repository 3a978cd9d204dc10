/*
 * Dispatch handlers for three lookups: the roles of a named user's company, all process types, and
 * a credential check. The check reports "true" or "false" in the "login" request attribute and
 * does not start a session. Every handler opens its services from JbpmServiceFactory and closes
 * them before it forwards.
 */
package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.UserService;
import eflow.model.definition.ProcessType;
import eflow.model.organisation.Company;
import eflow.model.organisation.Role;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;
import eflow.web.struts.form.OrganisationForm;
import eflow.web.struts.form.ProcessTypeForm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jbpm.JbpmServiceFactory;

public class EditorAction extends DispatchAction{

	/**
	 * The login comes from the "user" parameter, not from the session. With no catch block, a
	 * failed lookup propagates after the finally block has closed both services.
	 */
	public ActionForward listRole(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception {

        OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
        UserService userService = JbpmServiceFactory.getInstance().openUserService();
        try {
            String user = request.getParameter("user");
            UserImpl u = (UserImpl )userService.findUserByLogin(user);
            Company company = organisationService.findCompanyByUser(u.getLogin());
            // Roles are fetched by the id of the company found for that user's login.
            Collection all = organisationService.findRoleByCompany(company.getId());
            
            Collection list = new ArrayList();
            for (Iterator it = all.iterator(); it.hasNext();) {
                Role role = (Role) it.next();
                OrganisationForm oForm = new OrganisationForm();
                PropertyUtils.copyProperties(oForm, role);
                 
                list.add(oForm );
            }
            
            request.setAttribute("listRole", list);
        } finally {
            organisationService.close();
            userService.close();
        }
        
        return mapping.findForward("successRole");
    }
	
	/**
	 * Lists every process type, each copied into a ProcessTypeForm. Failures are printed and
	 * swallowed, so the forward is still successProcessType, and "listProcessType" may then be
	 * missing from the request.
	 */
	public ActionForward listProcessType(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception {
		
        OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
        try {
            Collection processType = organisationService.getAllProcessType();     
            
            Collection listProcessType = new ArrayList();
            for(Iterator it = processType.iterator(); it.hasNext();){
            	ProcessType p = (ProcessType )it.next();
            	ProcessTypeForm pForm = new ProcessTypeForm();
            	PropertyUtils.copyProperties(pForm, p);
            
            	listProcessType.add(pForm);
            }
            request.setAttribute("listProcessType", listProcessType);
	    }catch (Exception e) {
			e.printStackTrace();
			
	    }finally {
        	organisationService.close();
        }
		
		return mapping.findForward("successProcessType");
    }
	
	/**
	 * Checks a login and password pair without storing a user anywhere. If the lookup throws, the
	 * exception is printed and "login" stays unset.
	 */
	public ActionForward login(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		UserService userService = JbpmServiceFactory.getInstance().openUserService();
		try {
			String login = request.getParameter("user");
			String password = request.getParameter("password");
			User user = userService.findUserByLoginPassword(login, password);
			if (user == null)
				request.setAttribute("login", "false");
			else
				request.setAttribute("login", "true");
		} catch (Exception e) {
                    e.printStackTrace();
		}
                userService.close();
		return mapping.findForward("login");
	}
    
    
}
