/* Stands in for ExecutionLogImpl of the jBPM 2 engine: the root of the execution log kinds. */
package org.jbpm.model.log.impl;

import java.io.Serializable;
import java.util.Date;

import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.log.ExecutionLog;
import org.jbpm.model.log.InvocationLog;

public class ExecutionLogImpl implements ExecutionLog, Serializable {

  private Long id = null;
  private InvocationLogImpl invocationLog = null;
  private TokenImpl token = null;
  private Date date = new Date();

  public ExecutionLogImpl() {
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public InvocationLog getInvocationLog() { return invocationLog; }
  public void setInvocationLog(InvocationLogImpl invocationLog) { this.invocationLog = invocationLog; }
  public TokenImpl getToken() { return token; }
  public void setToken(TokenImpl token) { this.token = token; }
  public Date getDate() { return date; }
  public void setDate(Date date) { this.date = date; }
}
