/*
 * Builds the home page. After resolving the session user, it fills the HomeForm with that user's
 * task list from the organisation service and with the latest process definitions. It then
 * initialises the generated forms of each task's definition and of each listed definition so the
 * page can render them. A SecurityException from the login check switches the forward from "home"
 * to "login".
 */
package org.jbpm.web.struts.action;

import eflow.OrganisationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.execution.Token;
import org.jbpm.web.formgen.Form;
import org.jbpm.web.struts.form.HomeForm;

public class HomeAction extends Action {

  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    String forward="home";
    try{
	    HomeForm homeForm = (HomeForm) form;
	    // Throws SecurityException when the session has no user; the catch below turns that into
	    // the login forward.
	    String actorId = Authentication.getUser(request);
	    ExecutionService executionService = JbpmServiceFactory.getInstance().openExecutionService(actorId);
	    List tasks = new ArrayList();
	    OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
	    tasks.addAll(organisationService.getTaskListByUser(eflow.web.struts.action.Authentication.getUser(request)));
	    organisationService.close();
	    homeForm.setTasks(tasks);
	    List definitions = new ArrayList();
	    definitions.addAll(executionService.getLatestDefinitions());
	    homeForm.setDefinitions(definitions);
	    Iterator iter = tasks.iterator();
	    while (iter.hasNext()) {
	      Token token = (Token) iter.next();
	      // Each task is cast to Token, so the task list has to hold tokens; the forms come from
	      // the definition of the token's process instance.
	      Form.initialiseForms(token.getProcessInstance().getDefinition(), executionService);
	    }
	    iter = definitions.iterator();
	    while (iter.hasNext()) {
	      Definition definition = (Definition) iter.next();
	      Form.initialiseForms(definition, executionService);
	    }
	    executionService.close();
	
	    log.debug("tasks: "+tasks);
	    log.debug("definitions: "+definitions);
    } catch (SecurityException e) {
    	e.printStackTrace();
    	forward="login";
    }
    return mapping.findForward(forward) ;
  }

  private static Log log = LogFactory.getLog(HomeAction.class);

}
