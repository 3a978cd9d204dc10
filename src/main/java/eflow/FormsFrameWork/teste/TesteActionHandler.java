package eflow.FormsFrameWork.teste;

import org.jbpm.ExecutionException;
import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.delegation.ActionHandler;
import org.jbpm.delegation.ExecutionContext;

public class TesteActionHandler implements ActionHandler {

	/**
	 * Opens the service as the token's current actor, then reassigns the token to actor "1", and
	 * closes the service. An ExecutionException is printed and rethrown, so the execution fails.
	 */
	public void execute(ExecutionContext executionContext) {
		ExecutionService executionService = JbpmServiceFactory.getInstance().openExecutionService(executionContext.getToken().getActorId());
		
		try {
			 executionService.reassign(executionContext.getToken().getId(),"1");
		} catch (ExecutionException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			executionService.close();
		}
		
	}

}
