/*
 * jBPM assignment handler whose selectActor returns the trimmed configuration text as the actor id
 * on every call. It returns null until configure has run, and a null configuration is rejected
 * with ConfigurationException.
 */
package eflow.delegation;

import org.jbpm.ConfigurationException;
import org.jbpm.delegation.AssignmentContext;
import org.jbpm.delegation.AssignmentHandler;
import org.jbpm.delegation.Configurable;

public class RuleAssignmentHandler implements AssignmentHandler, Configurable {

  private String actorId = null;

  public String selectActor(AssignmentContext assignerContext) {
	  return actorId;
  }

  public void configure(String configuration) {
    if (configuration == null) {
      throw new ConfigurationException("configuration of ActorAssignmentHandler is null instead of an actorId");
    }
    this.actorId = configuration.trim();
  }
}
