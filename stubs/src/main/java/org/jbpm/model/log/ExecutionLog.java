/* Stands in for the ExecutionLog interface of the jBPM 2 engine: one event recorded during a service call. */
package org.jbpm.model.log;

public interface ExecutionLog {
}
