/*
 * Stands in for NodeImpl of the jBPM 2 engine: the root of the node kinds of a definition (start
 * state, state, end state, decision, fork, join), with the eflow form and deadline.
 */
package org.jbpm.model.definition.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import eflow.FormsFrameWork.model.Form;

import org.jbpm.ExecutionException;
import org.jbpm.delegation.ExecutionContext;
import org.jbpm.impl.ExecutionContextImpl;
import org.jbpm.model.definition.EventType;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.Node;
import org.jbpm.model.execution.impl.TokenImpl;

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

  /** The leaving transition of that name; for a null name the first one. Null when there is none. */
  public TransitionImpl getLeavingTransition(String transitionName) {
    Iterator iter = leavingTransitions.iterator();
    while (iter.hasNext()) {
      TransitionImpl transition = (TransitionImpl) iter.next();
      if (transitionName == null || transitionName.equals(transition.getName())) return transition;
    }
    return null;
  }

  public void executeActions(int eventType, ExecutionContext executionContext) throws ExecutionException {
    ActionImpl.execute(actions, eventType, (ExecutionContextImpl) executionContext);
  }

  /** The context's token arrives here and its node-enter actions run; the node kinds add their behaviour. */
  public void enter(ExecutionContextImpl executionContext) throws ExecutionException {
    ((TokenImpl) executionContext.getToken()).setState(this);
    executionContext.setNode(this);
    executeActions(EventType.NODE_ENTER, executionContext);
  }

  /** The context's token loses its actor, the node-leave actions run and the transition takes the token. */
  public void leave(ExecutionContextImpl executionContext, TransitionImpl transition) throws ExecutionException {
    ((TokenImpl) executionContext.getToken()).setActorId(null);
    executeActions(EventType.NODE_LEAVE, executionContext);
    transition.acceptToken(executionContext);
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
