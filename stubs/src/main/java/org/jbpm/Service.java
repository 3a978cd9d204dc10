/* Stands in for the service base interface of the jBPM 2 engine (org.jbpm.Service). */
package org.jbpm;

public interface Service {

  void close();
}
