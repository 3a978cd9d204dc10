/*
 * Stands in for NodeImpl of the jBPM 2 engine: the root of the node kinds of a definition (start
 * state, state, end state, decision, fork, join), with the eflow form and deadline.
 */
package org.jbpm.model.definition.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import eflow.FormsFrameWork.model.Form;

import org.jbpm.ExecutionException;
import org.jbpm.delegation.ExecutionContext;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.Node;

public class NodeImpl implements Node, Serializable {

  private Long id = null;
  private String name = null;
  private DefinitionImpl definition = null;
  private List leavingTransitions = new ArrayList();
  private List actions = new ArrayList();
  private Form form = null;
  private Long time = null;

  public NodeImpl() {
  }

  public void addLeavingTransition(TransitionImpl transition) {
    transition.setFrom(this);
    leavingTransitions.add(transition);
  }

  /** The only leaving transition; null when there is none or more than one. */
  public TransitionImpl getSingleLeavingTransition() {
    return (leavingTransitions.size() == 1 ? (TransitionImpl) leavingTransitions.get(0) : null);
  }

  public void executeActions(int eventType, ExecutionContext executionContext) throws ExecutionException {
    throw new UnsupportedOperationException("executing the actions of a node belongs to the engine issue 4");
  }

  public Definition getDefinition() { return definition; }
  public void setDefinition(DefinitionImpl definition) { this.definition = definition; }
  public Collection getLeavingTransitions() { return leavingTransitions; }
  public void setLeavingTransitions(List leavingTransitions) { this.leavingTransitions = leavingTransitions; }
  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public List getActions() { return actions; }
  public void setActions(List actions) { this.actions = actions; }
  public Form getForm() { return form; }
  public void setForm(Form form) { this.form = form; }
  public Long getTime() { return time; }
  public void setTime(Long time) { this.time = time; }
}
