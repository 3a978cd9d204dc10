/* Stands in for ExecutionException of the jBPM 2 engine (execution failures). */
package org.jbpm;

public class ExecutionException extends Exception {

  public ExecutionException(String msg) {
    super(msg);
  }

  public ExecutionException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
