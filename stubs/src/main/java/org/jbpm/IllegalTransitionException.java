/* Stands in for IllegalTransitionException of the jBPM 2 engine (illegal transitions). */
package org.jbpm;

public class IllegalTransitionException extends ExecutionException {

  public IllegalTransitionException(String msg) {
    super(msg);
  }

  public IllegalTransitionException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
