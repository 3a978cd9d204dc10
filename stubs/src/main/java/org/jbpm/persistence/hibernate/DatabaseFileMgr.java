/* Stands in for the database file manager of the jBPM 2 engine: archive files are FileImpl rows. */
package org.jbpm.persistence.hibernate;

import org.jbpm.model.definition.impl.FileImpl;
import org.jbpm.persistence.FileMgr;

public class DatabaseFileMgr implements FileMgr {

  public void storeBytes(HibernateSession hibernateSession, Long definitionId, String fileName, byte[] bytes) {
    hibernateSession.save(new FileImpl(definitionId, fileName, bytes));
  }

  public byte[] retrieveBytes(HibernateSession hibernateSession, Long definitionId, String fileName) {
    FileImpl file = hibernateSession.findFile(definitionId, fileName);
    return (file != null ? file.getBytes() : null);
  }
}
