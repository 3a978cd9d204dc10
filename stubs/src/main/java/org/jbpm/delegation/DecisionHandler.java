/* Stands in for the DecisionHandler delegation interface of the jBPM 2 engine: names the transition a decision takes. */
package org.jbpm.delegation;

public interface DecisionHandler {

  String decide(ExecutionContext executionContext);
}
