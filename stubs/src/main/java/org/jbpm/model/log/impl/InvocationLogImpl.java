/* Stands in for InvocationLogImpl of the jBPM 2 engine: the record of one service call and the execution logs it produced. */
package org.jbpm.model.log.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;
import org.jbpm.model.execution.impl.ProcessInstanceImpl;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.log.InvocationLog;

public class InvocationLogImpl implements InvocationLog, Serializable {

  private Long id = null;
  private TokenImpl token = null;
  private ProcessInstanceImpl processInstance = null;
  private Date date = null;
  private String actorId = null;
  private String serviceMethod = null;
  /** Mapped by field: the queries name the property isUndoable. */
  private boolean isUndoable = false;
  private List executionLogs = new ArrayList();

  public InvocationLogImpl() {
  }

  public Collection getExecutionLogs() { return executionLogs; }
  public void setExecutionLogs(List executionLogs) { this.executionLogs = executionLogs; }
  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public Token getToken() { return token; }
  public void setToken(TokenImpl token) { this.token = token; }
  public ProcessInstance getProcessInstance() { return processInstance; }
  public void setProcessInstance(ProcessInstanceImpl processInstance) { this.processInstance = processInstance; }
  public Date getDate() { return date; }
  public void setDate(Date date) { this.date = date; }
  public String getActorId() { return actorId; }
  public void setActorId(String actorId) { this.actorId = actorId; }
  public String getServiceMethod() { return serviceMethod; }
  public void setServiceMethod(String serviceMethod) { this.serviceMethod = serviceMethod; }
}
