/*
 * Base for the services handed out by a ServiceFactory. It holds the acting user's id, the
 * persistence session the service works in, and the factory that created it. close hands the
 * service back to that factory so the factory can release the session.
 */
package org.jbpm.impl;

import org.jbpm.persistence.PersistenceSession;

public abstract class AbstractService {

  protected String actorId = null;
  protected PersistenceSession persistenceSession = null;
  protected ServiceFactory serviceFactory = null;


  protected AbstractService(String actorId, PersistenceSession persistenceSession, ServiceFactory serviceFactory) {
    this.actorId = actorId;
    this.persistenceSession = persistenceSession;
    this.serviceFactory = serviceFactory;
  }

  /**
   * Leaves actorId null.
   */
  protected AbstractService(PersistenceSession persistenceSession, ServiceFactory serviceFactory) {
    this.persistenceSession = persistenceSession;
    this.serviceFactory = serviceFactory;
  }

  public void close() {
    serviceFactory.closeService(this);
  }


  // accessor methods /////////////////////////////////////////////////////////

  public String getActorId() {
    return actorId;
  }

  public PersistenceSession getPersistenceSession() {
    return persistenceSession;
  }

  public ServiceFactory getServiceFactory() {
    return serviceFactory;
  }
}
