/* Stands in for PersistenceException of the jBPM 2 engine (persistence failures). */
package org.jbpm;

public class PersistenceException extends RuntimeException {

  public PersistenceException(String msg) {
    super(msg);
  }

  public PersistenceException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
