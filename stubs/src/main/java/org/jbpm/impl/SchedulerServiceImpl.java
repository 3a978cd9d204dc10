/* Stands in for SchedulerServiceImpl of the jBPM 2 engine (eflow only opens and closes it). */
package org.jbpm.impl;

import org.jbpm.SchedulerService;
import org.jbpm.persistence.PersistenceSession;

public class SchedulerServiceImpl extends AbstractService implements SchedulerService {

  public SchedulerServiceImpl(PersistenceSession persistenceSession, ServiceFactory serviceFactory) {
    super(persistenceSession, serviceFactory);
  }
}
