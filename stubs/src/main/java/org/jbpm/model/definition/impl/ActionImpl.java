/* Stands in for ActionImpl of the jBPM 2 engine: an ActionHandler delegation run on an event of a node, transition or definition. */
package org.jbpm.model.definition.impl;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

import org.jbpm.ExecutionException;
import org.jbpm.PersistenceException;
import org.jbpm.delegation.ActionHandler;
import org.jbpm.impl.ExecutionContextImpl;
import org.jbpm.persistence.hibernate.HibernateSession;

public class ActionImpl implements Serializable {

  private Long id = null;
  private int eventType = 0;
  private DelegationImpl actionDelegation = null;

  public ActionImpl() {
  }

  /**
   * Runs the handler of each action of the list on that event. The session is flushed first, so a
   * handler that works on a session of its own (TesteActionHandler) finds this call's changes.
   */
  public static void execute(List actions, int eventType, ExecutionContextImpl executionContext) throws ExecutionException {
    Iterator iter = actions.iterator();
    while (iter.hasNext()) {
      ActionImpl action = (ActionImpl) iter.next();
      if (action.getEventType() == eventType) {
        try {
          ((HibernateSession) executionContext.getPersistenceSession()).getHibernateSession().flush();
        } catch (HibernateException e) {
          throw new PersistenceException("couldn't flush before running an action", e);
        }
        ActionHandler handler = (ActionHandler) action.getActionDelegation().instantiate(executionContext.getDefinitionClassLoader());
        handler.execute(executionContext);
      }
    }
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public int getEventType() { return eventType; }
  public void setEventType(int eventType) { this.eventType = eventType; }
  public DelegationImpl getActionDelegation() { return actionDelegation; }
  public void setActionDelegation(DelegationImpl actionDelegation) { this.actionDelegation = actionDelegation; }
}
