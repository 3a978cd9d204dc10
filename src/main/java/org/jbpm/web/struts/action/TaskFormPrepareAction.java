/*
 * Prepares the task form a user opens, either to start a process or to finish the current state of
 * a running token. It first checks that a requested definition is among the user's latest
 * definitions. It then resolves the definition, state and variables from tokenId or definitionId
 * and refuses processes whose date has not yet passed. Finally, that state's form generator turns
 * the variables into display parameters kept on the TaskForm, together with the command the submit
 * action follows.
 */
package org.jbpm.web.struts.action;

import eflow.FormsFrameWork.model.Form;
import eflow.client.EflowDelegate;
import eflow.delegation.assign.UserAssign;
import eflow.model.user.User;
import eflow.util.DateFormatUtil;
import eflow.web.struts.action.ActivityAction;
import eflow.web.struts.form.ProcessForm;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
import org.jbpm.model.definition.impl.StateImpl;
import org.jbpm.model.execution.Token;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.log.InvocationLog;
import org.jbpm.web.formgen.FormGenerator;
import org.jbpm.web.struts.form.TaskForm;

public class TaskFormPrepareAction extends Action {

  public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)  throws Exception {

	 User user = eflow.web.struts.action.Authentication.getUser(request);
	
      TaskForm taskForm  = (TaskForm)actionForm;
      EflowDelegate delegate = null;
      try{
 	    delegate = new EflowDelegate();
 	    Collection process  = delegate.getLastDefinition(user);
 	    Iterator it = process.iterator();
 	   Definition definition;
 	   ProcessForm processForm;
 	   // a process asked for by its id is one of the user's
 	   boolean executa = taskForm == null || taskForm.getDefinitionId() == null;
 	    while (it.hasNext()) {
 	      definition = (Definition) it.next();
 	      processForm = new ProcessForm();
 	      copyProperties(processForm,definition);
 	     if (taskForm != null && taskForm.getDefinitionId()!= null && taskForm.getDefinitionId().equals(processForm.getId()))
		     	executa = true;
 	    }
 	    // Reached only when a definitionId was given and it matched none of the user's latest
 	    // definitions; the page offers a link back to the panel.
 	    if (!executa) {
 	    		request.setAttribute("error","errorExecuteProcess");
 	    		request.setAttribute("back", "portal.do?method=operation&type=PANEL");
 	    		delegate.close();
 	    		return mapping.findForward("error");
 	    	} 
       }catch (Exception e) {
 	    	// Any failure during the check is printed, and the request goes on as if the check had
 	    	// passed.
 	    	e.printStackTrace();
 	    }
      
      Definition definition=null;
      Long definitionId=null;
      Long tokenId=null;
      String stateName=null;
      Map variables=new HashMap();
      Map parameters = new HashMap();
      Form formulario=null;
      String actorId = user.getLogin();
      ExecutionService executionService=JbpmServiceFactory.getInstance().openExecutionService(actorId);
      try {

      // Both ids are read from request parameters first and from request attributes second, so an
      // action that forwards here can pass them as attributes.
      String tokenIdText = request.getParameter("tokenId");
      if (tokenIdText==null) tokenIdText=(String)request.getAttribute("tokenId");
      
      String definitionIdText = request.getParameter("definitionId");
      if (definitionIdText==null) definitionIdText=(String)request.getAttribute("definitionId");
      if (definitionIdText!=null) {
    	definitionId = new Long(definitionIdText);
        definition = executionService.getDefinition(definitionId);
        org.jbpm.web.formgen.Form.initialiseForms(definition, executionService);
        stateName = definition.getStartState().getName();
        InvocationLog invocationLog = null;
        // For the "Solicitação de Veiculo" definitions, opened with no token and inicializa="sim",
        // the instance is started at once with empty variables. The new token's id then sends the
        // code below down the end-of-state path, and the requester's login is exposed as
        // "solicitante".
        if ((definition.getName().equals("Solicitação de Veiculo") 
        		|| definition.getName().equals("Solicitação de Veiculo - 02"))
        		&& tokenIdText==null){
        	String inicializa = request.getParameter("inicializa");
        	if ("sim".equals(inicializa)) {
	        	invocationLog = executionService.startProcessInstance(definitionId,variables);
	        	tokenIdText  = invocationLog.getToken().getId().toString();
	        	request.setAttribute("solicitante",user.getLogin());
        	}
        }
      }
      // With no token the form starts the process from the definition's start state; here a
      // missing definitionId throws NumberFormatException.
      if (tokenIdText==null) {
    	taskForm.setCommand("start-process-instance");
        definitionIdText = request.getParameter("definitionId");
        if (definitionIdText==null) definitionIdText=(String)request.getAttribute("definitionId");
    	definitionId = new Long(definitionIdText);
        definition = executionService.getDefinition(definitionId);
        org.jbpm.web.formgen.Form.initialiseForms(definition, executionService);
        stateName = definition.getStartState().getName();
      } else {
    	// With a token the form finishes that token's current state, and definitionId, definition
    	// and stateName are all taken from the token.
    	taskForm.setCommand("end-of-state");
        tokenId = new Long(tokenIdText);
        Token token = executionService.getToken(tokenId);
        
        formulario  = token.getState().getForm();
        // Only a state with a form exposes it to the page, along with the instance's record group
        // id (in the request and the session) and the state id under "tokenId".
        if (formulario!=null) {
        	request.setAttribute("form", formulario);
        	request.setAttribute("gRegistroId",
        			token.getProcessInstance().getGrupoRegistro().getId() );
        	request.getSession().setAttribute("gRegistroId",
        			token.getProcessInstance().getGrupoRegistro().getId());
        	request.setAttribute("tokenId", token.getState().getId());
        }
        org.jbpm.web.formgen.Form.initialiseForms(token.getProcessInstance().getDefinition(), executionService);
        definition = token.getProcessInstance().getDefinition();
        definitionId = definition.getId();
        stateName = token.getState().getName();
        try{
        // If the variables can't be read, the empty map from above is kept and the form is
        // prepared without them.
        variables = executionService.getVariables(tokenId);
        }catch (Exception e){
          e.printStackTrace();
        }
        UserAssign userAssign = new UserAssign();
        userAssign.generate(request, variables);
        request.setAttribute(		"definitionId",
				definitionId );
        // Informações das tarefas pendentes do usuario (MEU QUADRO DE TAREFAS).
	        parameters.put("title",token.getState().getName());
	        Date hoje = new Date();
	        Long time = token.getState().getTime();
	        
	        try {
	        	// The cast fails for State types other than StateImpl; the order is then simply
	        	// left out of the parameters.
	        	parameters.put("order",((StateImpl)token.getState()).getOrder());
	        } catch (Exception e) {
	            e.printStackTrace();
			}
	        
	        try {
	        	Date data =ActivityAction.getLimit((TokenImpl)token,time);	        	
	        	parameters.put("start",DateFormatUtil.format(ActivityAction.getStart((TokenImpl)token)));
	        	parameters.put("time", DateFormatUtil.format(data)+" ("+time+" minutos)");
	        	// A limit that has already passed sets the "alert" attribute; any failure in this
	        	// block only drops the start and time entries.
	        	if (hoje.after(data)) {
	        		request.setAttribute("alert", "Atividade em alerta");	        		
	        	}	        	
			} catch (Exception e) {
				e.printStackTrace();
			}
      }
      request.setAttribute("definition",definition.getName());
      // Verificando se já chegou a data a partir da qual o processo pode ser executado
      try{
    	      Date hoje = new Date();
    	      // The process may run only once its date is before now. Otherwise this returns the
    	      // error forward, and the finally below still closes both services; a null date falls
    	      // into the catch and the request continues.
    	      if (!definition.getDate().before(hoje)) {
    	    	  request.setAttribute("back", "process.do?method=listByUser");
    	    	  request.setAttribute("error","Este processo só poderá ser executado a partir da data "+DateFormatUtil.format(definition.getDate()));
    			  return mapping.findForward("error");
    	      }
    	      
      }catch (Exception e) {
    	  e.printStackTrace();
      }      
      } finally {
      executionService.close();
      delegate.close();
      }
      // Every path that reaches here has called initialiseForms for this definition, and the form
      // is found by definition id and state name.
      org.jbpm.web.formgen.Form form = org.jbpm.web.formgen.Form.getForm(definitionId, stateName);
      
      FormGenerator formGenerator = form.getGenerator();
      
      // Entries from the generator replace the title, order, start or time entries set above when
      // they share a key.
      parameters.putAll(formGenerator.prepareParameters(variables) );
      
      // These values go back with the form, so the submit action can rebuild the same form;
      // tokenId stays null when starting a process.
      taskForm.setDefinitionId(definitionId);
      taskForm.setTokenId(tokenId);
      taskForm.setStateName(stateName);
      taskForm.setParameters(parameters);
      taskForm.setFormGenerator(formGenerator);

      return mapping.findForward("taskform");
    
    }

  private static Log log = LogFactory.getLog(TaskFormPrepareAction.class);
  
  private static Map formFileNamesCache = new HashMap();
  
  
  /**
   * The area, type and status each fall back to "--" when reading them throws, for example when a
   * linked object is missing.
   */
  private void copyProperties(ProcessForm processForm, Definition definition) {
	    processForm.setId( definition.getId() );
	    processForm.setCode( definition.getCode() );
	    processForm.setTitle(definition.getName());
	    processForm.setRevision(new Long (definition.getVersion().intValue()));
	    try {
	    	processForm.setArea(definition.getProcessGroup().getCompany().getName());
	    } catch (Exception e) {
	    	processForm.setArea("--");
	    }
	    try {
	    	processForm.setType(definition.getProcessType().getName());
	    } catch (Exception e) {
	    	processForm.setType("--");
	    }
	    try {
	    	processForm.setStatus(definition.getProcessStatus().getName());
	    } catch (Exception e) {
	    	processForm.setStatus("--");
	    }
	    processForm.setDate(definition.getDate());
	
	  }
}
