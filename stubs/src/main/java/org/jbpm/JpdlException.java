/* Stands in for JpdlException of the jBPM 2 engine (invalid process archives). */
package org.jbpm;

public class JpdlException extends Exception {

  public JpdlException(String msg) {
    super(msg);
  }

  public JpdlException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
