/* Stands in for the InvocationLog interface of the jBPM 2 engine: the record of one service call. */
package org.jbpm.model.log;

import java.util.Collection;

import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;

public interface InvocationLog {

  Token getToken();
  ProcessInstance getProcessInstance();
  Collection getExecutionLogs();
}
