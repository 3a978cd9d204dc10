/* Stands in for the AssignmentContext delegation interface of the jBPM 2 engine. */
package org.jbpm.delegation;

public interface AssignmentContext extends ExecutionContext {

  String getPreviousActorId();
}
