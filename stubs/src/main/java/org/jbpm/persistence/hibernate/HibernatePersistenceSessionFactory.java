/*
 * Stands in for the Hibernate persistence-session factory of the jBPM 2 engine. It opens eflow's
 * EflowHibernateSession, which the eflow services cast the session to.
 */
package org.jbpm.persistence.hibernate;

import java.sql.Connection;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.SessionFactory;

import eflow.persistence.hibernate.EflowHibernateSession;

import org.jbpm.PersistenceException;
import org.jbpm.persistence.FileMgr;
import org.jbpm.persistence.PersistenceSession;
import org.jbpm.persistence.PersistenceSessionFactory;

public class HibernatePersistenceSessionFactory implements PersistenceSessionFactory {

  private SessionFactory sessionFactory = null;
  private FileMgr fileMgr = null;

  public HibernatePersistenceSessionFactory(SessionFactory sessionFactory, FileMgr fileMgr) {
    this.sessionFactory = sessionFactory;
    this.fileMgr = fileMgr;
  }

  /** Sessions begin and commit their own transactions. */
  public PersistenceSession openPersistenceSession() {
    try {
      return new EflowHibernateSession(sessionFactory.openSession(), fileMgr, true);
    } catch (HibernateException e) {
      throw new PersistenceException("couldn't open a hibernate session", e);
    }
  }

  public PersistenceSession openPersistenceSession(Connection jdbcConnection) {
    return new EflowHibernateSession(sessionFactory.openSession(jdbcConnection), fileMgr, true);
  }
}
