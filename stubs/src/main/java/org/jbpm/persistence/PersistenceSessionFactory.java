/* Stands in for the PersistenceSessionFactory interface of the jBPM 2 engine. */
package org.jbpm.persistence;

import java.sql.Connection;

public interface PersistenceSessionFactory {

  PersistenceSession openPersistenceSession();

  /** The session works on the caller's JDBC connection. */
  PersistenceSession openPersistenceSession(Connection jdbcConnection);
}
