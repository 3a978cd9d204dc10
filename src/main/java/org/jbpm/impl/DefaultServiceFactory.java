/*
 * Creates service objects that each work through one persistence session. The session factory is
 * taken from the configuration once, at construction. Each open method opens a fresh session from
 * it, opens one over a caller-supplied JDBC connection, or reuses a session the caller passes in,
 * and hands this factory to the new service. Closing a service comes back to closeService, which
 * closes that service's session.
 */
package org.jbpm.impl;

import eflow.FormsService;
import eflow.OrganisationService;
import eflow.UserService;
import eflow.impl.FormsServiceImpl;
import eflow.impl.OrganisationServiceImpl;
import eflow.impl.UserServiceImpl;

import java.sql.Connection;

import org.jbpm.DefinitionService;
import org.jbpm.ExecutionReadService;
import org.jbpm.ExecutionService;
import org.jbpm.JbpmConfiguration;
import org.jbpm.SchedulerService;
import org.jbpm.persistence.PersistenceSession;
import org.jbpm.persistence.PersistenceSessionFactory;
import org.jbpm.scheduler.SchedulerServer;

public class DefaultServiceFactory implements ServiceFactory {

  protected PersistenceSessionFactory persistenceSessionFactory = null;
  protected JbpmConfiguration jbpmConfiguration = null;

  public DefaultServiceFactory(JbpmConfiguration jbpmConfiguration) {
    this.jbpmConfiguration = jbpmConfiguration;
    // Cached here so every open method uses the session factory the configuration held at
    // construction time.
    this.persistenceSessionFactory = jbpmConfiguration.getPersistenceSessionFactory();
  }

  public JbpmConfiguration getJbpmConfiguration() {
    return jbpmConfiguration;
  }

  public DefinitionService openDefinitionService() {
    return new DefinitionServiceImpl(persistenceSessionFactory.openPersistenceSession(), this);
  }

  public DefinitionService openDefinitionService(Connection jdbcConnection) {
    return new DefinitionServiceImpl(persistenceSessionFactory.openPersistenceSession(jdbcConnection), this);
  }

  /**
   * No actor id is passed, and the result is typed as the read interface.
   */
  public ExecutionReadService openExecutionService() {
    return new ExecutionServiceImpl(persistenceSessionFactory.openPersistenceSession(), this);
  }

  public ExecutionService openExecutionService(String actorId) {
    return new ExecutionServiceImpl(actorId, persistenceSessionFactory.openPersistenceSession(), this);
  }

  public ExecutionService openExecutionService(String actorId, Connection jdbcConnection) {
    return new ExecutionServiceImpl(actorId, persistenceSessionFactory.openPersistenceSession(jdbcConnection), this);
  }

  /**
   * The caller's session is reused, so closing the returned service through closeService also
   * closes that session.
   */
  public ExecutionService openExecutionService(String actorId, PersistenceSession persistenceSession) {
    return new ExecutionServiceImpl(actorId, persistenceSession, this);
  }

  public SchedulerService openSchedulerService() {
    return new SchedulerServiceImpl(persistenceSessionFactory.openPersistenceSession(), this);
  }

  public SchedulerService openSchedulerService(Connection jdbcConnection) {
    return new SchedulerServiceImpl(persistenceSessionFactory.openPersistenceSession(jdbcConnection), this);
  }

  public SchedulerService openSchedulerService(PersistenceSession persistenceSession) {
    return new SchedulerServiceImpl(persistenceSession, this);
  }

  public SchedulerServer openSchedulerServer() {
    return new SchedulerServerImpl(persistenceSessionFactory.openPersistenceSession(), this);
  }

  public SchedulerServer openSchedulerServer(Connection jdbcConnection) {
    return new SchedulerServerImpl(persistenceSessionFactory.openPersistenceSession(jdbcConnection), this);
  }

  /**
   * Closes the service's session whatever its source, including a session the caller passed to an
   * open method.
   */
  public void closeService(AbstractService service) {
    PersistenceSession persistenceSession = service.getPersistenceSession();
    persistenceSession.close();
  }

  /**
   * The eflow services are built the same way, each on a fresh session with this factory passed
   * in.
   */
  public eflow.UserService openUserService() {
	  return new UserServiceImpl(persistenceSessionFactory.openPersistenceSession(), this);
  }

  public eflow.FormsService openFormsService() {
	    return new FormsServiceImpl(persistenceSessionFactory.openPersistenceSession(), this);
  }
  
  public eflow.OrganisationService openOrganisationService() {
    return new OrganisationServiceImpl(persistenceSessionFactory.openPersistenceSession(), this);
}

}
