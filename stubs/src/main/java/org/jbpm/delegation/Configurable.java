/* Stands in for the Configurable delegation interface of the jBPM 2 engine: receives the configuration text of a delegation. */
package org.jbpm.delegation;

import org.jbpm.ConfigurationException;

public interface Configurable {

  void configure(String configuration) throws ConfigurationException;
}
