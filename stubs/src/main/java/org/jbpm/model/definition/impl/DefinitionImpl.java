/*
 * Stands in for DefinitionImpl of the jBPM 2 engine: a deployed process definition with its nodes,
 * swimlanes, variables and types, plus the eflow links (process group, status, type, area, registers,
 * roles, form group, code, date).
 */
package org.jbpm.model.definition.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eflow.FormsFrameWork.model.Grupo;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.ProcessStatusImpl;
import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.definition.impl.RegisterImpl;
import eflow.model.organisation.impl.AreaImpl;

import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.Node;
import org.jbpm.model.definition.Type;

public class DefinitionImpl implements Definition, Serializable {

  private Long id = null;
  private String name = null;
  private String description = null;
  private Integer version = null;
  private Integer status = STATUS_NORMAL;
  private Date date = null;
  /** Mapped by field only, so the transitions are deleted before the nodes. */
  private List transitions = new ArrayList();
  private Map nodes = new HashMap();
  private Map swimlanes = new HashMap();
  private Map variables = new HashMap();
  private Set types = new HashSet();
  private List actions = new ArrayList();
  private ProcessGroupImpl processGroup = null;
  private ProcessStatusImpl processStatus = null;
  private ProcessTypeImpl processType = null;
  private AreaImpl area = null;
  private Set registerSet = new HashSet();
  private Set roleDefinitionSet = new HashSet();
  private Grupo grupoFormulario = null;

  public DefinitionImpl() {
  }

  /** The node of kind start state, or null when the definition has none. */
  public Node getStartState() {
    Iterator iter = nodes.values().iterator();
    while (iter.hasNext()) {
      Object node = iter.next();
      if (node instanceof StartStateImpl) return (Node) node;
    }
    return null;
  }

  /**
   * The process code is kept as the description of the swimlane named "@code", where the eflow
   * queries look for it. Null when there is no such swimlane.
   */
  public String getCode() {
    SwimlaneImpl codeSwimlane = getSwimlane("@code");
    return (codeSwimlane != null ? codeSwimlane.getDescription() : null);
  }

  public NodeImpl getNode(String name) {
    return (NodeImpl) nodes.get(name);
  }

  public void add(NodeImpl node) {
    node.setDefinition(this);
    nodes.put(node.getName(), node);
  }

  public SwimlaneImpl getSwimlane(String name) {
    return (SwimlaneImpl) swimlanes.get(name);
  }

  public void add(SwimlaneImpl swimlane) {
    swimlane.setDefinition(this);
    swimlanes.put(swimlane.getName(), swimlane);
  }

  public void add(RegisterImpl register) {
    registerSet.add(register);
  }

  public VariableImpl getVariable(String name) {
    return (VariableImpl) variables.get(name);
  }

  /** The type declared for the variable of that name; null when the variable is not declared. */
  public TypeImpl findType(String name, Object value) {
    VariableImpl variable = getVariable(name);
    return (variable != null ? variable.getType() : null);
  }

  public Type findTypeByJavaType(String javaType) {
    Iterator iter = types.iterator();
    while (iter.hasNext()) {
      TypeImpl type = (TypeImpl) iter.next();
      if (javaType.equals(type.getJavaType())) return type;
    }
    return null;
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
  public Integer getVersion() { return version; }
  public void setVersion(Integer version) { this.version = version; }
  public Integer getStatus() { return status; }
  public void setStatus(Integer status) { this.status = status; }
  public Date getDate() { return date; }
  public void setDate(Date date) { this.date = date; }
  public Map getNodes() { return nodes; }
  public void setNodes(Map nodes) { this.nodes = nodes; }
  public Map getSwimlanes() { return swimlanes; }
  public void setSwimlanes(Map swimlanes) { this.swimlanes = swimlanes; }
  public Map getVariables() { return variables; }
  public void setVariables(Map variables) { this.variables = variables; }
  public Set getTypes() { return types; }
  public void setTypes(Set types) { this.types = types; }
  public List getActions() { return actions; }
  public void setActions(List actions) { this.actions = actions; }
  public ProcessGroupImpl getProcessGroup() { return processGroup; }
  public void setProcessGroup(ProcessGroupImpl processGroup) { this.processGroup = processGroup; }
  public ProcessStatusImpl getProcessStatus() { return processStatus; }
  public void setProcessStatus(ProcessStatusImpl processStatus) { this.processStatus = processStatus; }
  public ProcessTypeImpl getProcessType() { return processType; }
  public void setProcessType(ProcessTypeImpl processType) { this.processType = processType; }
  public AreaImpl getArea() { return area; }
  public void setArea(AreaImpl area) { this.area = area; }
  public Set getRegisterSet() { return registerSet; }
  public void setRegisterSet(Set registerSet) { this.registerSet = registerSet; }
  public Set getRoleDefinitionSet() { return roleDefinitionSet; }
  public void setRoleDefinitionSet(Set roleDefinitionSet) { this.roleDefinitionSet = roleDefinitionSet; }
  public Grupo getGrupoFormulario() { return grupoFormulario; }
  public void setGrupoFormulario(Grupo grupoFormulario) { this.grupoFormulario = grupoFormulario; }
}
