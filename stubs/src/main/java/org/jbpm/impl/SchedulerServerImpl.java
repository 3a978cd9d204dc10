/* Stands in for SchedulerServerImpl of the jBPM 2 engine (eflow only opens and closes it). */
package org.jbpm.impl;

import org.jbpm.persistence.PersistenceSession;
import org.jbpm.scheduler.SchedulerServer;

public class SchedulerServerImpl extends AbstractService implements SchedulerServer {

  public SchedulerServerImpl(PersistenceSession persistenceSession, ServiceFactory serviceFactory) {
    super(persistenceSession, serviceFactory);
  }
}
