/*
 * Stands in for TokenImpl of the jBPM 2 engine: a path of execution with its current node, actor,
 * child tokens, variable instances and logs.
 */
package org.jbpm.model.execution.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.jbpm.model.definition.DefaultType;
import org.jbpm.model.definition.Node;
import org.jbpm.model.definition.Type;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.TypeImpl;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;
import org.jbpm.model.log.impl.ExecutionLogImpl;
import org.jbpm.model.log.impl.InvocationLogImpl;

public class TokenImpl implements Token, Serializable {

  private Long id = null;
  private String name = null;
  private String actorId = null;
  private Date start = null;
  private Date end = null;
  private ProcessInstanceImpl processInstance = null;
  private NodeImpl state = null;
  private TokenImpl parent = null;
  private Map children = new HashMap();
  private Map variableInstances = new HashMap();
  private List logs = new ArrayList();
  /** The service call running on the process instance, set on the root token; not persisted. */
  private transient InvocationLogImpl invocationLog = null;

  public TokenImpl() {
  }

  /** A child token of the same process instance, started now. */
  public TokenImpl(TokenImpl parent, String name) {
    this.parent = parent;
    this.name = name;
    this.processInstance = parent.processInstance;
    this.start = new Date();
  }

  public boolean hasEnded() {
    return end != null;
  }

  public void add(TokenImpl child) {
    child.parent = this;
    children.put(child.getName(), child);
    if (processInstance != null) processInstance.getToken().add(child);
  }

  /** The log also joins the execution logs of the service call running on the root token. */
  public void add(ExecutionLogImpl log) {
    log.setToken(this);
    logs.add(log);
    TokenImpl root = this;
    while (root.parent != null) root = root.parent;
    if (root.invocationLog != null) {
      log.setInvocationLog(root.invocationLog);
      root.invocationLog.getExecutionLogs().add(log);
    }
  }

  /** Follows a path of child names such as "a/b"; ".." steps to the parent. Null when a step is missing. */
  public Token getToken(String path) {
    TokenImpl token = this;
    StringTokenizer steps = new StringTokenizer(path, "/");
    while (token != null && steps.hasMoreTokens()) {
      String step = steps.nextToken();
      token = (step.equals("..") ? token.parent : (TokenImpl) token.children.get(step));
    }
    return token;
  }

  /** Looks on this token first, then up through its parents. */
  public VariableInstanceImpl findVariableInstance(String name) {
    VariableInstanceImpl variableInstance = (VariableInstanceImpl) variableInstances.get(name);
    if (variableInstance == null && parent != null) {
      variableInstance = parent.findVariableInstance(name);
    }
    return variableInstance;
  }

  /** The variable instances visible from this token by name; a token's own hide its parents'. */
  public Map findVariableInstances() {
    Map found = (parent != null ? parent.findVariableInstances() : new HashMap());
    found.putAll(variableInstances);
    return found;
  }

  public VariableInstanceImpl createVariableInstance(String name, Type type) {
    VariableInstanceImpl variableInstance = new VariableInstanceImpl(name, this, (TypeImpl) type, null);
    variableInstances.put(name, variableInstance);
    return variableInstance;
  }

  public VariableInstanceImpl createVariableInstance(String name, DefaultType defaultType) {
    VariableInstanceImpl variableInstance = new VariableInstanceImpl(name, this, null, defaultType);
    variableInstances.put(name, variableInstance);
    return variableInstance;
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getActorId() { return actorId; }
  public void setActorId(String actorId) { this.actorId = actorId; }
  public Date getStart() { return start; }
  public void setStart(Date start) { this.start = start; }
  public Date getEnd() { return end; }
  public void setEnd(Date end) { this.end = end; }
  public ProcessInstance getProcessInstance() { return processInstance; }
  public void setProcessInstance(ProcessInstanceImpl processInstance) { this.processInstance = processInstance; }
  public Node getState() { return state; }
  public void setState(NodeImpl state) { this.state = state; }
  public Token getParent() { return parent; }
  public void setParent(TokenImpl parent) { this.parent = parent; }
  public Map getChildren() { return children; }
  public void setChildren(Map children) { this.children = children; }
  public Map getVariableInstances() { return variableInstances; }
  public void setVariableInstances(Map variableInstances) { this.variableInstances = variableInstances; }
  public void setInvocationLog(InvocationLogImpl invocationLog) { this.invocationLog = invocationLog; }
  public List getLogs() { return logs; }
  public void setLogs(List logs) { this.logs = logs; }
}
