/* Stands in for TransitionImpl of the jBPM 2 engine: a named arrow from one node to another. */
package org.jbpm.model.definition.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jbpm.ExecutionException;
import org.jbpm.delegation.ExecutionContext;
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

  public void acceptToken(ExecutionContext executionContext) throws ExecutionException {
    throw new UnsupportedOperationException("moving a token over a transition belongs to the engine issue 4");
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
