/* Stands in for VariableTypeException of the jBPM 2 engine (variables whose type cannot be determined). */
package org.jbpm;

public class VariableTypeException extends RuntimeException {

  public VariableTypeException(String msg) {
    super(msg);
  }

  public VariableTypeException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
