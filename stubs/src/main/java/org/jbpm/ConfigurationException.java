/* Stands in for ConfigurationException of the jBPM 2 engine (configuration of a delegation). */
package org.jbpm;

public class ConfigurationException extends RuntimeException {

  public ConfigurationException(String msg) {
    super(msg);
  }

  public ConfigurationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
