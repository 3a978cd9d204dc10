/* Stands in for the SchedulerServer interface of the jBPM 2 engine. */
package org.jbpm.scheduler;

public interface SchedulerServer {

  void close();
}
