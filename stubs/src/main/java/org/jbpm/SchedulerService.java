/* Stands in for the SchedulerService interface of the jBPM 2 engine (no member is used by eflow). */
package org.jbpm;

public interface SchedulerService extends Service {
}
