/*
 * jBPM assignment handler that picks a task's actor. An actor named in the process variable
 * nextActor takes precedence. Otherwise the actor id from configuration is used, so configure must
 * have run for that fallback to be non-null.
 */
package eflow.delegation;

import eflow.delegation.rules.RulesID;

import org.jbpm.ConfigurationException;
import org.jbpm.delegation.AssignmentContext;
import org.jbpm.delegation.AssignmentHandler;
import org.jbpm.delegation.Configurable;

public class ActorAssignmentHandler implements AssignmentHandler, Configurable {

  private String actorId = null;

  public String selectActor(AssignmentContext assignerContext) {
	  try{
		  String actor = (String) assignerContext.getVariable("nextActor");
		  if (actor != null){
			  // Clearing the variable makes the override apply to one assignment only, so the next
			  // assignment falls back to actorId.
			  assignerContext.setVariable("nextActor", null);
			  // A variable value of abc yields @user.abc.
			  return RulesID.generate(RulesID.USER, actor);
		  }
	  }catch (Exception e) {
		// A failure to read or clear the variable is printed, and the configured actor is returned
		// instead.
		e.printStackTrace();
	  }
    return actorId;
  }

  public void configure(String configuration) {
    if (configuration == null) {
      throw new ConfigurationException("configuration of ActorAssignmentHandler is null instead of an actorId");
    }
    this.actorId = configuration.trim();
  }
}
