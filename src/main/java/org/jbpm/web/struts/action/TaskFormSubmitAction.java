/*
 * Handles a submitted task form. It rebuilds the form for the definition and state carried by the
 * TaskForm and parses the request into variables and a chosen transition. It then either starts a
 * process instance or ends the token's state. The outcome goes into "msgs": process ended, path
 * ended, or who received the next activity, who are also notified. For the "Solicitação de
 * Veiculo" definitions it also updates the stored request record and mails the requester on
 * approval or rejection.
 */
package org.jbpm.web.struts.action;

import eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo;
import eflow.Configuration;
import eflow.FormsService;
import eflow.OrganisationService;
import eflow.UserService;
import eflow.atarde.AtardeSMS;
import eflow.client.EflowDelegate;
import eflow.delegation.rules.DelegationRules;
import eflow.mail.BeanMensagem;
import eflow.mail.EflowMail;
import eflow.mail.GerenciaEmail;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.GenericValidator;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.definition.Node;
import org.jbpm.model.execution.Token;
import org.jbpm.model.log.ExecutionLog;
import org.jbpm.model.log.InvocationLog;
import org.jbpm.model.log.StateLog;
import org.jbpm.web.formgen.Form;
import org.jbpm.web.formgen.FormGenerator;
import org.jbpm.web.struts.form.TaskForm;

public class TaskFormSubmitAction extends Action {

  public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)  throws Exception {

    TaskForm taskForm  = (TaskForm)actionForm;
    
    Long definitionId = taskForm.getDefinitionId();
    Long tokenId = taskForm.getTokenId();
    
    String stateName = taskForm.getStateName();
    String command = taskForm.getCommand();
    
    // Uses the definitionId and stateName that the prepare action put on the TaskForm, so the same
    // generator parses the submitted fields.
    Form form = Form.getForm(definitionId,stateName);
    
    FormGenerator formGenerator = form.getGenerator();
    
    Map errors = new HashMap();
    Map parameters = formGenerator.parseParameters(request,errors);
    Map variables = formGenerator.extractVariables(parameters);
    String transitionName = formGenerator.getSelectedTransitionName(request);

    
    User user = eflow.web.struts.action.Authentication.getUser(request);
    String actorId = user.getLogin();
    InvocationLog invocationLog = null;

    // A blank or numeric actorNextAtiv counts as no chosen user, and the code tests it the same
    // way both here and when listing assignees.
    String actorNextAtiv = request.getParameter("actorNextAtiv");
    
    ExecutionService executionService = JbpmServiceFactory.getInstance().openExecutionService(actorId);
    EflowDelegate delegate = new EflowDelegate();
    FormsService service = delegate.getFormsService();
    // The command comes from the prepare action. "start-process-instance" starts a new instance
    // along the chosen transition, and any other command ends the state of tokenId, optionally
    // handing it to actorNextAtiv.
    if ("start-process-instance".equals(command)) {
      invocationLog = executionService.startProcessInstance(definitionId,variables,transitionName);
    } else {
    	
    	/*
    	 * Verifica se o usuário foi enviado, se não ele será designado 
    	 * para execução através da tabela de delegação.
    	 */
    	if (GenericValidator.isBlankOrNull(actorNextAtiv) || GenericValidator.isLong(actorNextAtiv))
    		invocationLog = executionService.endOfState(tokenId,variables,transitionName);
    	else
    		invocationLog = executionService.endOfState(tokenId,variables,transitionName,actorNextAtiv);
    }
    boolean hasProcessInstanceEnded = invocationLog.getProcessInstance().hasEnded();
    boolean hasTokenEnded = invocationLog.getToken().hasEnded();
    executionService.close();

    Collection msgs = new ArrayList();
    // An ended process instance takes precedence over an ended token; the next assignees are
    // looked up and notified only while both are still running.
    if (hasProcessInstanceEnded) {
      msgs.add("Processo finalizado.");
    } else if (hasTokenEnded) {
      msgs.add("Este caminho da execu&ccedil;&atilde;o do processo foi finalizado.");
    } else {
      Collection assignments = null;
      
      if (GenericValidator.isBlankOrNull(actorNextAtiv) || GenericValidator.isLong(actorNextAtiv))
    	  assignments = getAssignments(invocationLog,request);
      else
    	  assignments = getAssignmentsActorNextAtiv(invocationLog,request);
      	// A list's toString looks like "[a, b]", so cutting the first and last characters leaves
      	// "a, b"; an empty list gives "", which reports plain success.
      	String assignmentsText = assignments.toString();
	      assignmentsText = assignmentsText.substring(1,assignmentsText.length()-1);
	      if (assignmentsText.equals("")) {
	        msgs.add("Atividade executada com sucesso!");
	      } else {
	        msgs.add("Atividade alocada para os usu&aacute;rios: "+assignmentsText);
	      }
	         
      }
      // This check runs whatever the outcome above was, even after the process has ended.
      if (invocationLog.getProcessInstance().getDefinition().getName().equals("Solicitação de Veiculo") 
    		  || invocationLog.getProcessInstance().getDefinition().getName().equals("Solicitação de Veiculo - 02")) {
			
			UserService userService = JbpmServiceFactory.getInstance().openUserService();
			try {
			UserImpl solicita;
			Token token = null;
			Long idSolicitacao;
			SolicitacaoVeiculo solVeiculo;
			// Only the end-of-state path updates the record; a freshly started instance has no
			// tokenId on the form.
			if (taskForm.getTokenId()!= null){
				token = invocationLog.getToken();
				idSolicitacao = token.getProcessInstance().getGrupoRegistro().getId();
				// The record is loaded by the instance's record group id and by the form of the
				// node named stateName, so that node needs a form.
				solVeiculo= (SolicitacaoVeiculo) service.loadFormRegistro(idSolicitacao,((Node) invocationLog.getProcessInstance().getDefinition().getNodes().get(stateName)).getForm().getIdForm());
				// The branch depends on the state just ended and the chosen transition; the
				// requester's login saved in the first state is used later to find whom to mail.
				if (stateName.equals("Emitir Solicitação de Veiculo")) {
					solVeiculo.setSolicitante(actorId);
					solVeiculo.setStatus("Em Andamento");	
					if (invocationLog.getProcessInstance().getDefinition().getName().equals("Solicitação de Veiculo - 02")) {
						solVeiculo.setChefia(actorId);
					}
					service.saveRegFormRegGrupo(solVeiculo);
					
				}else if (stateName.equals("Confere Formulário/ Analisa solicitação direta")){
						// Here a rejection records the actor through setChefia, sets "Reprovado"
						// and mails the requester, while approval only records the actor and
						// leaves the status as it was.
						if (transitionName.equals("reprova")) {
							solVeiculo.setChefia(actorId);
							solVeiculo.setStatus("Reprovado");
							solicita = (UserImpl) userService.findUserByLogin(solVeiculo.getSolicitante());
							String texto = "<b>" + solicita.getName() + "</b>, <br><br> Sua solicita&ccedil;&atilde;o foi Reprovada";
							enviarEmail(solicita.getEmail(),texto);
						}
						else if (transitionName.equals("aprova")) {
							solVeiculo.setChefia(actorId);
						}
						service.saveRegFormRegGrupo(solVeiculo);
						
				}else if (stateName.equals("Analise de Roteiro e autoriza saída")){
					// In this state either transition stores the actor through setSetrans, sets
					// "Reprovado" or "Aprovado", and mails the requester.
					if (transitionName.equals("reprova")) {
						solVeiculo.setSetrans(actorId);
						solVeiculo.setStatus("Reprovado");
						solicita = (UserImpl) userService.findUserByLogin(solVeiculo.getSolicitante());
						String texto = "<b>" + solicita.getName() + "</b>, <br><br> Sua solicita&ccedil;&atilde;o foi Reprovada";
						enviarEmail(solicita.getEmail(),texto);
					}
					else if (transitionName.equals("aprova")) {
						solVeiculo.setSetrans(actorId);
						solVeiculo.setStatus("Aprovado");
						solicita = (UserImpl) userService.findUserByLogin(solVeiculo.getSolicitante());
						String texto = "<b>" + solicita.getName() + "</b>, <br><br> Sua solicita&ccedil;&atilde;o foi Aprovada";
						enviarEmail(solicita.getEmail(),texto);					
					}
					service.saveRegFormRegGrupo(solVeiculo);
					System.out.println("seguranca "+solVeiculo.getSetrans());
				}
				
			}
			} finally {
				// Closed in finally, so a failed lookup or save doesn't leave the user service
				// open.
				userService.close();
			}
			
		}
	delegate.close();
		
	request.setAttribute("msgs", msgs);
	request.getSession().setAttribute("page", "PANEL");
    return mapping.findForward("successaction");
    
    }
    // Envia e-mail para o usuario indicado na tarefa
	private Collection getAssignmentsActorNextAtiv(InvocationLog invocationLog, HttpServletRequest request){
		String actorNextAtiv = request.getParameter("actorNextAtiv");
	      
		Collection assignments = new ArrayList();    
		Iterator iter = invocationLog.getExecutionLogs().iterator();
	    while (iter.hasNext()) {
	      ExecutionLog executionLog = (ExecutionLog) iter.next();
	      if (executionLog instanceof StateLog) {
	        StateLog sl = (StateLog) executionLog;
	        try{
		        	assignments.add(actorNextAtiv);
		        	
		          Collection listUser = new ArrayList();
		          UserService userService = JbpmServiceFactory.getInstance().openUserService();
		          UserImpl user = (UserImpl)userService.findUserByLogin(actorNextAtiv);
		          listUser.add(user);
		          try{
		          System.out.println();
		          EflowMail.enviarEmail(request,listUser,sl);
		          }catch (Exception e1){
		          }
		        	
		        	userService.close();
	        }catch (Exception e) {
	        	e.printStackTrace();
	        }
	      }
	    }
		return assignments;
	}
    // Envia e-mail para os usuarios da tabela de delegações
    public Collection getAssignments(InvocationLog invocationLog,HttpServletRequest request) {
      Collection assignments = new ArrayList();    
    Iterator iter = invocationLog.getExecutionLogs().iterator();
    while (iter.hasNext()) {
      ExecutionLog executionLog = (ExecutionLog) iter.next();
      if (executionLog instanceof StateLog) {
        StateLog sl = (StateLog) executionLog;  
            OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
  	      try {
  	      	DelegationRules rules = new DelegationRules();
            Collection listUser = rules.getListUser(null,sl.getActorId());
            Iterator it = listUser.iterator();
	        while (it.hasNext()) {
				User element = (User) it.next();
				assignments.add(element.getName());
			}
	        try{        	
	        	if (!invocationLog.getProcessInstance().getDefinition().getName().equals("Destination")){
	        		EflowMail.enviarEmail(request,listUser,sl);
	        	}
	        }catch (Exception e1){
	        }
	        
	        try {
	        	// Enviar SMS para os destinatários
	        	AtardeSMS sms = new AtardeSMS(sl.getState().getName());
	        	sms.enviar(listUser);
	        }catch (Exception e) {
			}
         } catch (Exception e) {
           // Reached when getListUser or the name loop throws; the raw actor id is listed instead,
           // and names added before the failure stay in the list.
           assignments.add(sl.getActorId());  
         } finally {
           organisationService.close();
         }
         
          
      }
    }
    return assignments;
  }

  private static final Log log = LogFactory.getLog(TaskFormSubmitAction.class);
  public TaskFormSubmitAction() {  }
  
  /**
   * Queues an HTML message to one address in the GerenciaEmail outbox. Configuration's host
   * replaces the default when it is not null, and its port replaces 25 when it parses; a failure
   * keeps whatever was already set.
   */
  private void enviarEmail(String email, String texto){
	  BeanMensagem beanMensagem;
	  beanMensagem = new BeanMensagem();
	  beanMensagem.setSmtpPort(25);
	  beanMensagem.setAssunto("Solicita&ccedil;&atilde;o de Veiculo " );
	  beanMensagem.setAutenticar(true);
	  beanMensagem.setHostSmtp("smtp.mail.example");
	  try {
		  if (Configuration.getSMTPHost() != null) beanMensagem.setHostSmtp(Configuration.getSMTPHost());
		  beanMensagem.setSmtpPort(Integer.parseInt(Configuration.getSMTPPort()));
	  } catch (Exception e) {}
	  beanMensagem.setRemetente("workflow@mail.example");
	  beanMensagem.setSenha("<SMTP_PASSWORD>");
	  beanMensagem.setUsuario("workflow@mail.example");	  
	
	  beanMensagem.setTextoMensagem(texto);
	  beanMensagem.addDestinatario(email);
	  
	  GerenciaEmail.getInstancia().addMailCaixaSaida(beanMensagem);
  
  }


}
