/* Stands in for the FileMgr interface of the jBPM 2 engine: where the files of deployed archives are kept. */
package org.jbpm.persistence;

import org.jbpm.persistence.hibernate.HibernateSession;

public interface FileMgr {

  void storeBytes(HibernateSession hibernateSession, Long definitionId, String fileName, byte[] bytes);

  /** Returns null when nothing is stored under the name. */
  byte[] retrieveBytes(HibernateSession hibernateSession, Long definitionId, String fileName);
}
