/* Stands in for the ServiceFactory interface of the jBPM 2 engine, with the three eflow open methods. */
package org.jbpm.impl;

import java.sql.Connection;

import org.jbpm.DefinitionService;
import org.jbpm.ExecutionReadService;
import org.jbpm.ExecutionService;
import org.jbpm.SchedulerService;
import org.jbpm.persistence.PersistenceSession;
import org.jbpm.scheduler.SchedulerServer;

public interface ServiceFactory {

  DefinitionService openDefinitionService();
  DefinitionService openDefinitionService(Connection jdbcConnection);
  ExecutionReadService openExecutionService();
  ExecutionService openExecutionService(String actorId);
  ExecutionService openExecutionService(String actorId, Connection jdbcConnection);
  ExecutionService openExecutionService(String actorId, PersistenceSession persistenceSession);
  SchedulerService openSchedulerService();
  SchedulerService openSchedulerService(Connection jdbcConnection);
  SchedulerService openSchedulerService(PersistenceSession persistenceSession);
  SchedulerServer openSchedulerServer();
  SchedulerServer openSchedulerServer(Connection jdbcConnection);
  void closeService(AbstractService service);
  eflow.UserService openUserService();
  eflow.FormsService openFormsService();
  eflow.OrganisationService openOrganisationService();
}
