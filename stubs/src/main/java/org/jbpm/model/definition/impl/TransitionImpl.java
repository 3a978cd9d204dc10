/* Stands in for TransitionImpl of the jBPM 2 engine: a named arrow from one node to another. */
package org.jbpm.model.definition.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jbpm.ExecutionException;
import org.jbpm.delegation.ExecutionContext;
import org.jbpm.impl.ExecutionContextImpl;
import org.jbpm.model.definition.EventType;
import org.jbpm.model.definition.Node;
import org.jbpm.model.definition.Transition;

public class TransitionImpl implements Transition, Serializable {

  private Long id = null;
  private String name = null;
  private DefinitionImpl definition = null;
  private NodeImpl from = null;
  private NodeImpl to = null;
  private List actions = new ArrayList();

  public TransitionImpl() {
  }

  /** Runs the transition's actions, then the token enters the destination node. */
  public void acceptToken(ExecutionContext executionContext) throws ExecutionException {
    ActionImpl.execute(actions, EventType.TRANSITION, (ExecutionContextImpl) executionContext);
    to.enter((ExecutionContextImpl) executionContext);
  }

  public Node getFrom() { return from; }
  public void setFrom(NodeImpl from) { this.from = from; }
  public Node getTo() { return to; }
  public void setTo(NodeImpl to) { this.to = to; }
  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public DefinitionImpl getDefinition() { return definition; }
  public void setDefinition(DefinitionImpl definition) { this.definition = definition; }
  public List getActions() { return actions; }
  public void setActions(List actions) { this.actions = actions; }
}
