package eflow.FormsFrameWork.teste;

import org.jbpm.ExecutionException;
import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.delegation.ActionHandler;
import org.jbpm.delegation.ExecutionContext;

public class TesteActionHandler implements ActionHandler {

	/**
	 * Opens the service as the token's current actor, then reassigns the token to actor "1". An
	 * ExecutionException is only printed and does not reach the caller.
	 */
	public void execute(ExecutionContext executionContext) {
		ExecutionService executionService = JbpmServiceFactory.getInstance().openExecutionService(executionContext.getToken().getActorId());
		
		try {
			 executionService.reassign(executionContext.getToken().getId(),"1");
		} catch (ExecutionException e) {
			e.printStackTrace();
		} 
		
	}

}
