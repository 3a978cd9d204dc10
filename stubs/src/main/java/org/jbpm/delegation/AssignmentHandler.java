/* Stands in for the AssignmentHandler delegation interface of the jBPM 2 engine: selects the actor of a state. */
package org.jbpm.delegation;

public interface AssignmentHandler {

  String selectActor(AssignmentContext assignmentContext);
}
