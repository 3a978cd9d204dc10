/* Stands in for the ActionHandler delegation interface of the jBPM 2 engine: an action run on an event. */
package org.jbpm.delegation;

public interface ActionHandler {

  void execute(ExecutionContext executionContext);
}
