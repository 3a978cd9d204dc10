/* Stands in for InvalidIdException of the jBPM 2 engine (loads of an unknown id). */
package org.jbpm;

public class InvalidIdException extends PersistenceException {

  public InvalidIdException(String msg) {
    super(msg);
  }

  public InvalidIdException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
