/*
 * Adapts a Hibernate Session to the jbpm persistence session contract. It offers generic load,
 * lock, save, update and delete calls, transaction control, and a set of fixed HQL finders for
 * process definitions, tokens, logs, jobs, files, users, process instances and transitions. Nearly
 * every method forwards to the wrapped session and rethrows any HibernateException as
 * PersistenceException, and load turns a missing row into InvalidIdException. The two flags decide
 * who owns the session: an instance built by the main constructor may run transactions and closes
 * the session, while a copy shares the session but leaves both jobs to its owner. File bytes go
 * through the FileMgr, which receives this object as the session to work with, and callers
 * applying transactions must call beginTransaction before commitTransaction or
 * rollbackTransaction, and close last.
 */
package org.jbpm.persistence.hibernate;

import eflow.model.user.impl.UserImpl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.LockMode;
import net.sf.hibernate.ObjectNotFoundException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.type.Type;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbpm.InvalidIdException;
import org.jbpm.JbpmQuery;
import org.jbpm.PersistenceException;
import org.jbpm.impl.QueryParameter;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.FileImpl;
import org.jbpm.persistence.FileMgr;
import org.jbpm.persistence.PersistenceSession;

/**
 * implementation of the {@link org.jbpm.persistence.PersistenceSession}
 * interface for a generic hibernate implementation.
 */
public class HibernateSession implements PersistenceSession {

  /**
   * The wrapped Hibernate session that every query and operation runs against. Copies made with
   * the copy constructor point at the same instance, and close() sets this field to null, so this
   * object can't be used after closing.
   */
  protected Session session = null;
  /**
   * Set only by beginTransaction when applyTransactions is true. commitTransaction and
   * rollbackTransaction call it directly, so in that mode they need a prior beginTransaction or
   * they hit a null reference.
   */
  protected Transaction transaction = null;
  /**
   * Receives this object on every storeBytes and retrieveBytes call.
   */
  protected FileMgr fileMgr = null;
  /**
   * When false, the three transaction methods do nothing and close() flushes the session itself,
   * since no commit will write pending changes.
   */
  protected boolean applyTransactions = false;
  /**
   * Only the first constructor sets this to true, so only the instance that was handed the session
   * ends it; copies leave it open.
   */
  protected boolean applyClose = false;

  // constructors
  // ///////////////////////////////////////////////////////////////////

  public HibernateSession(Session session, FileMgr fileMgr, boolean applyTransactions) {
    // The owning instance: it is given the session, manages transactions only if asked to, and
    // always takes on closing.
    this.session = session;
    this.fileMgr = fileMgr;
    this.applyTransactions = applyTransactions;
    // Set unconditionally, so close() on this instance closes the session whether or not
    // transactions are applied.
    this.applyClose = true;
  }

  /**
   * Makes a view over another instance's session and file manager with both flags off. Its
   * beginTransaction, commitTransaction, rollbackTransaction and close are therefore no-ops, and
   * the original instance keeps control of the transaction and of when the session ends. Closing
   * the original nulls only the original's field, so this copy still holds the now closed session
   * and must not be used after that.
   */
  public HibernateSession(HibernateSession hibernateSession) {
    this.session = hibernateSession.session;
    this.fileMgr = hibernateSession.fileMgr;
    this.applyTransactions = false;
    this.applyClose = false;
  }

  // getters and setters
  // ///////////////////////////////////////////////////////////////////

  public Session getHibernateSession() {
    // Gives out the raw session; calls made on it bypass the exception translation done in this
    // class.
    return session;
  }

  // implementation methods
  // ///////////////////////////////////////////////////////////////////

  public void beginTransaction() {
    // With applyTransactions false this is a no-op and the transaction field stays null.
    if (applyTransactions) {
      try {
        log.debug("beginning a jbpm transaction");
        // Kept in the field because commit and rollback act on this exact transaction object.
        transaction = session.beginTransaction();
      }
      catch (HibernateException e) {
        log.error("couldn't start transaction", e);
        throw new PersistenceException("couldn't start transaction", e);
      }
    }
  }

  public void commitTransaction() {
    if (applyTransactions) {
      try {
        log.debug("committing a jbpm transaction");
        // Flushing before commit sends pending saves, updates and deletes to the database first. A
        // failing statement therefore surfaces here as a HibernateException and is rethrown as
        // PersistenceException before the commit runs. The transaction field is not reset
        // afterwards.
        session.flush();
        transaction.commit();
      }
      catch (HibernateException e) {
        log.error("couldn't commit transaction", e);
        throw new PersistenceException("couldn't commit transaction", e);
      }
    }
  }

  public void rollbackTransaction() {
    if (applyTransactions) {
      try {
        log.debug("rolling back a jbpm transaction");
        // Rolls back the transaction from beginTransaction without flushing, so changes held only
        // in the session are not sent. A rollback failure is rethrown as PersistenceException.
        transaction.rollback();
      }
      catch (HibernateException e) {
        log.error("couldn't rollback transaction", e);
        throw new PersistenceException("couldn't rollback transaction", e);
      }
    }
  }

  public void close() {
    // Only the owning instance closes; for a copy this whole method does nothing.
    if (applyClose) {
      log.debug("closing a jbpm persistence connection");
      try {
        try {
          // Without applied transactions nothing else flushes, so this is where pending changes
          // get written before the session goes away.
          if (!applyTransactions) session.flush();
        }
        finally {
          // The finally makes sure the session is closed even when the flush throws; that flush
          // exception then reaches the outer catch and is wrapped.
          session.close();
        }
        // Reached only when flush and close both succeed, so after a failure the field still holds
        // the session.
        session = null;
      }
      catch (HibernateException e) {
        // The stack trace goes to standard error before the failure is rethrown as
        // PersistenceException.
        e.printStackTrace();
        throw new PersistenceException("jbpm couldn't close a hibernate session", e);
      }
    }
  }

  // load / save / update / delete
  // ///////////////////////////////////////////////////////////////////

  public Object load(Class clazz, Long id) {
    Object object = null;
    try {
      // ObjectNotFoundException is a HibernateException, so its catch has to come first. A missing
      // row becomes InvalidIdException and any other failure becomes PersistenceException. Both
      // name the class and id: for DefinitionImpl and id 42 the text reads "couldn't load
      // org.jbpm.model.definition.impl.DefinitionImpl(42) from the database".
      object = session.load(clazz, id);
    }
    catch (ObjectNotFoundException e) {
      throw new InvalidIdException("couldn't load " + clazz.getName() + "(" + id + ") from the database", e);
    }
    catch (HibernateException e) {
      throw new PersistenceException("couldn't load " + clazz.getName() + "(" + id + ") from the database", e);
    }
    return object;
  }

  /**
   * Same translation of failures as the Long overload, for classes whose identifier is a String.
   */
  public Object load(Class clazz, String id) {
    Object object = null;
    try {
      object = session.load(clazz, id);
    }
    catch (ObjectNotFoundException e) {
      throw new InvalidIdException("couldn't load " + clazz.getName() + "(" + id + ") from the database", e);
    }
    catch (HibernateException e) {
      throw new PersistenceException("couldn't load " + clazz.getName() + "(" + id + ") from the database", e);
    }
    return object;
  }

  public void lock(Object o) {
    try {
      // LockMode.UPGRADE asks the database for a row lock, typically through select for update,
      // held until the current transaction ends, so concurrent writers of the same row wait. A
      // failure becomes PersistenceException.
      session.lock(o, LockMode.UPGRADE);
    }
    catch (HibernateException e) {
      throw new PersistenceException("couldn't lock " + o + " in the database", e);
    }
  }

  public void save(Object o) {
    try {
      // A Collection is not saved as an entity: each element goes through save again, so nested
      // collections are flattened. For [a, [b, c]] the calls are save(a), then save(b) and
      // save(c); an empty collection saves nothing.
      if (o instanceof Collection) {
        Iterator iter = ((Collection)o).iterator();
        while (iter.hasNext()) {
          // If an element fails, the inner call throws PersistenceException naming that element,
          // which passes this catch untouched. Elements saved before it stay in the session.
          save(iter.next());
        }
      }
      else {
        session.save(o);
      }
    }
    catch (HibernateException e) {
      throw new PersistenceException("couldn't save " + o + " in the database", e);
    }
  }

  public void saveOrUpdate(Object o) {
    try {
      // Same flattening as save, but each element is handed to saveOrUpdate, so Hibernate decides
      // per object whether to insert or update it.
      if (o instanceof Collection) {
        Iterator iter = ((Collection)o).iterator();
        while (iter.hasNext()) {
          saveOrUpdate(iter.next());
        }
      }
      else {
        session.saveOrUpdate(o);
      }
    }
    catch (HibernateException e) {
      throw new PersistenceException("couldn't save " + o + " in the database", e);
    }
  }

  public void delete(Object o) {
    try {
      // Takes a single object; unlike save, a Collection argument is not expanded here.
      session.delete(o);
    }
    catch (HibernateException e) {
      throw new PersistenceException("couldn't delete" + o + " in the database", e);
    }
  }

  public void update(Object o) {
    try {
      // Hands the object to Hibernate to be written as an update; failures become
      // PersistenceException.
      session.update(o);
    }
    catch (HibernateException e) {
      throw new PersistenceException("couldn't update" + o + " in the database", e);
    }
  }

  /** store the bytes for the given definition through the file manager. */
  public void storeBytes(Long definitionId, String fileName, byte[] bytes) {
    // The definition id and file name together identify the file, and this object is passed so the
    // file manager works through the same session.
    fileMgr.storeBytes(this, definitionId, fileName, bytes);
  }

  /** retrieve the bytes of the file for the given definition through the file manager. */
  public byte[] retrieveBytes(Long definitionId, String fileName) {
    return fileMgr.retrieveBytes(this, definitionId, fileName);
  }

  // findAll & find(Latest)Definitions(Like)
  // ///////////////////////////////////////////////////////////////////

  private static final String allDefinitionsQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl";
  /**
   * Returns every stored definition: all versions and all statuses, removed ones included, unlike
   * the other definition finders.
   */
  public List findAllDefinitions() {
    List definitions = null;
    // load all the process definitions
    try {
      definitions = session.find(allDefinitionsQuery);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for all the definitions", e);
    }
    return definitions;
  }

  /**
   * The correlated subquery takes the highest version among all rows with the same name, whatever
   * their status. The outer filter then drops that row if it is removed. With versions 1, 2 and 3
   * of a name and version 3 removed, the subquery yields 3, the outer status check rejects it, and
   * the query returns nothing rather than version 2.
   */
  private static final String latestDefinitionQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.name = ? "
      + "  and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + ")"
      + " and d.status <> "+Definition.STATUS_REMOVED+" ";
  public DefinitionImpl findLatestDefinition(String name) {
    DefinitionImpl definition = null;
    try {
      // The name is the only positional parameter. The result is the first row, or null when
      // nothing matches.
      List l = session.find(latestDefinitionQuery, name, Hibernate.STRING);
      if (l.size()>0) {
        definition = (DefinitionImpl)l.get(0);
      }
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for "
                                     + "the latest definition of process "+name, e);
    }
    return definition;
  }

  /**
   * Matches the definition with this id only when it is version 1, no row with the same name has a
   * higher version, and it is not removed. For a name with versions 1 and 2, neither id matches.
   */
  private static final String definitionNewQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.id = ? "
      + "  and d.version = 1 "
      + "  and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + ")"
      + " and d.status <> "+Definition.STATUS_REMOVED+" ";
  public DefinitionImpl findDefinitionsNew(Long id) {
    DefinitionImpl definition = null;
    try {
      // Null is returned, not an exception, when the id fails any of these conditions.
      List l = session.find(definitionNewQuery, id, Hibernate.LONG);
      if (l.size()>0) {
        definition = (DefinitionImpl)l.get(0);
      }
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for "
                                     + "the latest definition of process "+id, e);
    }
    return definition;
  }
  /**
   * Like the query above but requires a version above 1. With versions 1 and 2 of a name, the id
   * of version 2 matches and the id of version 1 does not, because the subquery yields 2.
   */
  private static final String definitionRevisionQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.id = ? "
      + "  and d.version > 1 "
      + "  and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + ")"
      + " and d.status <> "+Definition.STATUS_REMOVED+" ";
  public DefinitionImpl findDefinitionsRevision(Long id) {
    DefinitionImpl definition = null;
    try {
      List l = session.find(definitionRevisionQuery, id, Hibernate.LONG);
      if (l.size()>0) {
        definition = (DefinitionImpl)l.get(0);
      }
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for "
                                     + "the latest definition of process "+id, e);
    }
    return definition;
  }
  /**
   * Same newest-version check on the id, but the status filter is inverted: the row passes for any
   * status other than STATUS_NORMAL.
   */
  private static final String definitionDisableQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.id = ? "
      + "  and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + ")"
      + " and d.status <> "+Definition.STATUS_NORMAL+" ";
  public DefinitionImpl findDefinitionsDisable(Long id) {
    DefinitionImpl definition = null;
    try {
      List l = session.find(definitionDisableQuery, id, Hibernate.LONG);
      if (l.size()>0) {
        definition = (DefinitionImpl)l.get(0);
      }
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for "
                                     + "the latest definition of process "+id, e);
    }
    return definition;
  }

  /**
   * The parameter is wrapped in % on both sides below, so this matches names containing the text.
   * Per name it keeps only the newest version, and drops it if that version is removed.
   */
  private static final String latestDefinitionLikeQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.name like ? "
      + "  and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + ")"
      + " and d.status <> "+Definition.STATUS_REMOVED+" ";
  public List findLatestDefinitionLike(String name) {
    DefinitionImpl definition = null;
    List l = null;
    try {
      // For name "pay" the bound pattern is "%pay%", which matches "payroll" and "prepay". A % or
      // _ typed inside name still acts as a wildcard, and a null name becomes the literal text
      // "null". The list is returned as Hibernate gives it.
      l = session.find(latestDefinitionLikeQuery, "%"+name+"%", Hibernate.STRING);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for "
                                     + "the latest definition of process "+name, e);
    }
    return l;
  }
  
  /**
   * Substring match limited to names whose highest version is 1 and not removed.
   */
  private static final String latestDefinitionNewLikeQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.name like ? "
      + "  and d.version = 1 "
      + "  and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + ")"
      + " and d.status <> "+Definition.STATUS_REMOVED+" ";
  public List findLatestDefinitionNewLike(String name) {
    DefinitionImpl definition = null;
    List l = null;
    try {
      l = session.find(latestDefinitionNewLikeQuery, "%"+name+"%", Hibernate.STRING);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for "
                                     + "the latest definition of process "+name, e);
    }
    return l;
  }
  /**
   * Substring match limited to names whose highest version is above 1 and not removed.
   */
  private static final String latestDefinitionRevisionLikeQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.name like ? "
      + "  and d.version > 1 "
      + "  and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + ")"
      + " and d.status <> "+Definition.STATUS_REMOVED+" ";
  public List findLatestDefinitionRevisionLike(String name) {
    DefinitionImpl definition = null;
    List l = null;
    try {
      l = session.find(latestDefinitionRevisionLikeQuery, "%"+name+"%", Hibernate.STRING);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for "
                                     + "the latest definition of process "+name, e);
    }
    return l;
  }

  /**
   * Substring match on names whose highest version has any status other than STATUS_NORMAL.
   */
  private static final String latestDefinitionDisableLikeQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.name like ? "
      + "  and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + ")"
      + " and d.status <> "+Definition.STATUS_NORMAL+" ";
  public List findLatestDefinitionDisableLike(String name) {
    DefinitionImpl definition = null;
    List l = null;
    try {
      l = session.find(latestDefinitionDisableLikeQuery, "%"+name+"%", Hibernate.STRING);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for "
                                     + "the latest definition of process "+name, e);
    }
    return l;
  }
  
  // find tokens
  // ///////////////////////////////////////////////////////////////////

  private static final String findTokensByActor = "select t from t in class "
                                                  + "org.jbpm.model.execution.impl.TokenImpl"
                                                  + " where t.actorId = ? order by t.start desc";
  /**
   * Tokens assigned to the given actor id, newest start first. This is an exact match with no
   * wildcards.
   */
  public Collection findTokensByActor(String actorId) {
    List tokens = null;
    try {
      tokens = session.find(findTokensByActor, actorId, Hibernate.STRING);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while finding tokens by swimlane", e);
    }
    return tokens;
  }

  /**
   * Logs of one process instance that are marked undoable and dated at or after the cutoff, newest
   * first.
   */
  private static final String findUndoableInvocationLogs = "select il from il in class "
                                                           + "org.jbpm.model.log.impl.InvocationLogImpl"
                                                           + " where il.token.processInstance.id = ? "
                                                           + "  and il.date >= ? "
                                                           + "  and il.isUndoable = true order by il.date desc ";
  public List findUndoableInvocationLogs(Long processInstanceId, Date date) {
    List logs = null;
    try {
      // The Date is copied into a java.sql.Timestamp to match the Hibernate.TIMESTAMP type bound
      // beside it, and date must be non-null because getTime is called on it. Positions in args
      // and types have to line up with the two ? markers.
      Object[] args = {processInstanceId, new Timestamp(date.getTime())};
      Type[] types = {Hibernate.LONG, Hibernate.TIMESTAMP};
      logs = session.find(findUndoableInvocationLogs, args, types);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while finding undoable logs", e);
    }
    return logs;
  }

  // job handling
  // ///////////////////////////////////////////////////////////////////

  private static final String findJobsToDo = "select j from j in class "
                                              + "org.jbpm.model.scheduler.impl.JobImpl"
                                              + " order by j.dueDate ";
  /**
   * Returns all jobs, with no filter on due date, earliest due date first. session.iterate loads
   * the entities on demand as the iterator advances, so the caller must finish iterating before
   * close() ends the session.
   */
  public Iterator findJobsToDo() {
    Iterator jobIter = null;
    try {
      jobIter = session.iterate(findJobsToDo);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while finding jobs to do", e);
    }
    return jobIter;
  }

  private static final String findJobsByReference = "select j from j in class "
                                                    + "org.jbpm.model.scheduler.impl.JobImpl"
                                                    + " where j.reference = ? ";
  /**
   * Exact match on the reference string; an empty list when none match.
   */
  public List findJobsByReference(String reference) {
    List jobs = null;
    try {
      Object[] args = {reference};
      Type[] types = {Hibernate.STRING};
      jobs = session.find(findJobsByReference, args, types);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while finding jobs by reference", e);
    }
    return jobs;
  }

  // file handling
  // ///////////////////////////////////////////////////////////////////

  private static final String findFile = "select f from f in class "
                                             + "org.jbpm.model.definition.impl.FileImpl"
                                             + " where f.definitionId = ? "
                                             + "  and f.name = ? ";
  public FileImpl findFile(Long definitionId, String fileName) {
    FileImpl file = null;
    try {
      Object[] args = {definitionId, fileName};
      Type[] types = {Hibernate.LONG, Hibernate.STRING};
      // Zero rows leave file null, one row is returned, and two or more raise
      // PersistenceException. That exception is not a HibernateException, so it leaves the method
      // unwrapped instead of passing through the catch below.
      List files = session.find(findFile, args, types);
      if (files != null) {
        if (files.size() == 1) {
          file = (FileImpl) files.get(0);
        }
        else if (files.size() > 1) {
          throw new PersistenceException("file '" + fileName + "' is stored more then once in the database for definition '" + definitionId + "'");
        }
      }
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while finding file '" + fileName + "' in definition '" + definitionId + "'", e);
    }
    return file;
  }

  // milestone handling
  // ///////////////////////////////////////////////////////////////////

  private static final String findMilestoneTokens = "select t from t in class "
                                                    + "org.jbpm.model.execution.impl.TokenImpl"
                                                    + " where t.processInstance.id = :processInstanceId "
                                                    + "  and t.state.name = :milestoneName ";
  /**
   * Tokens of one process instance whose current state carries the milestone name. Named
   * parameters are used here instead of positional ones.
   */
  public Collection findTokensWaitingForMilestone(Long processInstanceId, String milestoneName) {
    Collection tokens = null;
    try {
      Query query = session.createQuery(findMilestoneTokens);
      // longValue() dereferences the id, so a null processInstanceId fails here with a
      // NullPointerException, which the catch does not turn into PersistenceException.
      query.setLong("processInstanceId", processInstanceId.longValue());
      query.setString("milestoneName", milestoneName);
      tokens = query.list();
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while finding tokens "
                                     + "in process instance '" + processInstanceId + "' "
                                     + "for milestone '" + milestoneName + "'"
                                     , e);
    }
    return tokens;
  }

  private static final String findActiveTokensInState = "select t from t in class "
                                                           + "org.jbpm.model.execution.impl.TokenImpl"
                                                           + " where t.end is null "
                                                           + "  and t.state.id in ( :stateIds )";
  /**
   * Tokens with no end, that is still running, whose state id is any of the given ids.
   * setParameterList expands the array into the IN list, so ids 3 and 7 give "in (3, 7)".
   */
  public List findActiveTokensInState(Long[] stateIds) {
    List tokens = null;
    try {
      Query query = session.createQuery(findActiveTokensInState);
      query.setParameterList("stateIds", stateIds);
      tokens = query.list();
    }
    catch (HibernateException e) {
      // The array is copied into a list so the message prints its elements rather than the array's
      // identity string.
      throw new PersistenceException("hibernate exception while finding tokens "
                                     + "in states '" + new ArrayList(Arrays.asList(stateIds)) + "'"
                                     , e);
 
    }
    return tokens;
  }

  // query handling
  // ///////////////////////////////////////////////////////////////////

  public List findByQuery(JbpmQuery jbpmQuery) {
    List list = null;
    try {
      // The query text is HQL supplied by the caller, and the loop below has to bind every named
      // parameter in it.
      Query hibernateQuery = session.createQuery(jbpmQuery.getQueryText());
      Iterator iter = jbpmQuery.getQueryParameters().iterator();
      while (iter.hasNext()) {
        QueryParameter queryParameter = (QueryParameter) iter.next();
        // A parameter with its own type object binds itself through that type's set method.
        // Otherwise setParameter binds by name and leaves Hibernate to infer the type from the
        // value.
        if (queryParameter.getQueryParameterType()!=null) {
          queryParameter.getQueryParameterType().set(hibernateQuery, queryParameter);
        }
        else {
          hibernateQuery.setParameter(queryParameter.getName(), queryParameter.getValue());
        }
      }
      list = hibernateQuery.list();
    }
    catch (HibernateException e) {
      // On failure the message carries the query text so the failing query can be identified.
      throw new PersistenceException("problem while performing jbpm query '" + jbpmQuery.getQueryText() + "'", e);
    }
    return list;
  }

  
  // users and process instances
  private static final String allUsersQuery = "select u from u in class eflow.model.user.impl.UserImpl";
  /**
   * All users, unfiltered and in no set order.
   */
  public List findAllUsers() {
    List users = null;
    // load all the users
    try {
      users = session.find(allUsersQuery);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for all the users", e);
    }
    return users;
  }
  
  /**
   * Login and password must both equal the stored values exactly.
   */
  private static final String findUserByLoginPassword = "select u from u in class eflow.model.user.impl.UserImpl" + 
                                                        " where u.login = ? and u.password = ?";
  public UserImpl findUserByLoginPassword(String login, String password) {
    List users = null;
    UserImpl user = null;
    try
    {
      Object[] args = {login, password};
      Type[] types = {Hibernate.STRING, Hibernate.STRING};
      // Zero matches return null and one returns that user. More than one raises a
      // PersistenceException that is not a HibernateException, so it escapes the catch unwrapped.
      users = session.find(findUserByLoginPassword, args, types);
      if (users != null) {
        if (users.size() == 1) {
          user = (UserImpl) users.get(0);
        }
        else if (users.size() > 1) {
          throw new PersistenceException("More than one user with the same login and password");
        }
      }
    }
    catch (HibernateException e)
    {
      throw new PersistenceException("hibernate exception while searching the db for user by login and password", e);
    }
    return user;
  }

  
  /**
   * Process instances with no end time, that is still running, newest start first.
   */
  private static final String allProcessInstanceActiveQuery = "select d from d in class org.jbpm.model.execution.impl.ProcessInstanceImpl" +
                                                              "  where d.end is null order by d.start desc";
  public List findAllProcessInstanceActive() {
    List processInstance = null;
    // load all the running process instances
    try {
      processInstance = session.find(allProcessInstanceActiveQuery);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for all the definitions", e);
    }
    return processInstance;
  }

  /**
   * Every process instance, finished or not. The query constant is declared below this method,
   * which works because static fields are initialised before any instance method can run.
   */
  public List findAllProcessInstance() {
    List processInstance = null;
    // load all the process instances
    try {
      processInstance = session.find(allProcessInstanceQuery);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for all the definitions", e);
    }
    return processInstance;
  }

  private static final String allProcessInstanceQuery = "select d from d in class org.jbpm.model.execution.impl.ProcessInstanceImpl" +
                                                        " order by d.start desc" ;

  private static final String findTokens = "select t from t in class "
                                                  + "org.jbpm.model.execution.impl.TokenImpl"
                                                  + " order by t.start desc";
/**
 * All tokens of every process instance, newest start first.
 */
public Collection findTokens() {
    List tokens = null;
    try {
      tokens = session.find(findTokens);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while finding all tokens", e);
    }
    return tokens;
  }
  
  /**
   * Unlike latestDefinitionQuery, this subquery also skips removed rows and is limited to the same
   * company, so it yields the newest non-removed version. With versions 1, 2 and 3 of a name in
   * one company and version 3 removed, version 2 is returned.
   */
  private static final String latestDefinitionByCompanyQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
	      + " where d.name = ?"
	  	  + " and d.processGroup.company.id = ?"
	      + "   and d.version = ( "
	      + "    select max(d2.version) "
	      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
	      + "     where d2.name = d.name "
	      + "    and d2.processGroup.company.id = d.processGroup.company.id"
	      + "     and d2.status <> "+Definition.STATUS_REMOVED+") "
	      + " and d.status <> "+Definition.STATUS_REMOVED;
	  public DefinitionImpl findLatestDefinitionByCompany(String name, Long idCompany) {
	    DefinitionImpl definition = null;
	    try {
	      Object[] args = {name, idCompany};
	      Type []  types = {Hibernate.STRING, Hibernate.LONG};
	      // Arguments bind in order: the name to the first ? and the company id to the second.
	      List l = session.find(latestDefinitionByCompanyQuery, args, types);
	      if (l.size()>0) {
	        definition = (DefinitionImpl)l.get(0);
	      }
	    }
	    catch (HibernateException e) {
	      throw new PersistenceException("hibernate exception while searching the db for "
	                                     + "the latest definition of process "+name, e);
	    }
	    return definition;
	  }
	  
	  /**
	   * For each name in the company, the newest non-removed version; a name whose every version
	   * is removed yields nothing.
	   */
	  private static final String allDefinitionsByCompanyQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      											             + " where d.processGroup.company.id = ?"
      											             + "   and d.version = ( "
      											             + "    select max(d2.version) "
      											             + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      											             + "     where d2.name = d.name "
      											             + "    and d2.processGroup.company.id = d.processGroup.company.id"
      											             + "     and d2.status <> "+Definition.STATUS_REMOVED+") "
      											             + " and d.status <> "+Definition.STATUS_REMOVED;
	  public List findAllDefinitionsByCompany(Long idCompany) {
		    List definitions = null;
		    // load all the process definitions
		    try {
		      Object[] args = {idCompany};
		      Type []  types = {Hibernate.LONG};
		      definitions = session.find(allDefinitionsByCompanyQuery, args, types);
		    }
		    catch (HibernateException e) {
		      throw new PersistenceException("hibernate exception while searching the db for all the definitions", e);
		    }
		    return definitions;
		  }
	  
	  /**
	   * Same per-name choice as the query above, kept only when that version is above 1.
	   */
	  private static final String allDefinitionsRevisionByCompanyQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
	      + " where d.processGroup.company.id = ?"
	      + "   and d.version > 1 "
	      + "  and d.version = ( "
	      + "    select max(d2.version) "
	      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
	      + "     where d2.name = d.name "
	      + "    and d2.processGroup.company.id = d.processGroup.company.id"
	      + "     and d2.status <> "+Definition.STATUS_REMOVED+") "
	      + " and d.status <> "+Definition.STATUS_REMOVED;
		  public List findAllDefinitionsRevisionByCompany(Long idCompany) {
			    List definitions = null;
			    // load all the process definitions
			    try {
			      Object[] args = {idCompany};
			      Type []  types = {Hibernate.LONG};
			      definitions = session.find(allDefinitionsRevisionByCompanyQuery, args, types);
			    }
			    catch (HibernateException e) {
			      throw new PersistenceException("hibernate exception while searching the db for all the definitions", e);
			    }
			    return definitions;
			  }
		  
		  /**
		   * Same per-name choice, kept only when that version is exactly 1.
		   */
		  private static final String allDefinitionsNewByCompanyQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
		      + " where d.processGroup.company.id = ?"
		      + "   and d.version = 1 "
		      + "  and d.version = ( "
		      + "    select max(d2.version) "
		      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
		      + "     where d2.name = d.name "
		      + "    and d2.processGroup.company.id = d.processGroup.company.id"
		      + "     and d2.status <> "+Definition.STATUS_REMOVED+") "
		      + " and d.status <> "+Definition.STATUS_REMOVED;
	  public List findAllDefinitionsNewByCompany(Long idCompany) {
	    List definitions = null;
	    // load all the process definitions
	    try {
	      Object[] args = {idCompany};
	      Type []  types = {Hibernate.LONG};
	      definitions = session.find(allDefinitionsNewByCompanyQuery, args, types);
	    }
	    catch (HibernateException e) {
	      throw new PersistenceException("hibernate exception while searching the db for all the definitions", e);
	    }
	    return definitions;
	  }
  
  /**
   * Both status filters compare with STATUS_NORMAL here: the subquery takes the highest version
   * whose status differs from STATUS_NORMAL, and the outer query keeps that row. With version 2 in
   * another status and version 3 in STATUS_NORMAL, version 2 is returned even though version 3
   * exists.
   */
  private static final String allDefinitionsDisableByCompanyQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.processGroup.company.id = ?"
      + "   and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + "    and d2.processGroup.company.id = d.processGroup.company.id"
      + "     and d2.status <> "+Definition.STATUS_NORMAL+") "
      + " and d.status <> "+Definition.STATUS_NORMAL;
  public List findAllDefinitionsDisableByCompany(Long idCompany) {
    List definitions = null;
    // load all the process definitions
    try {
      Object[] args = {idCompany};
      Type []  types = {Hibernate.LONG};
      definitions = session.find(allDefinitionsDisableByCompanyQuery, args, types);
    }
    catch (HibernateException e) {
      throw new PersistenceException("hibernate exception while searching the db for all the definitions", e);
    }
    return definitions;
  }
  
  /**
   * Here the subquery ignores status, so a name whose newest version in the company is removed
   * drops out entirely instead of falling back to an older version. That matches
   * findLatestDefinition rather than findAllDefinitionsByCompany.
   */
  private static final String latestDefinitionsByCompanyQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
      + " where d.processGroup.company.id = ?"
      + "   and d.version = ( "
      + "    select max(d2.version) "
      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
      + "     where d2.name = d.name "
      + "    and d2.processGroup.company.id = d.processGroup.company.id"
      + " )"
      + " and d.status <> "+Definition.STATUS_REMOVED;
	  public List findLatestDefinitionsByCompany(Long idCompany) {
	    List definitions = null;
	    // load all the process definitions
	    try {
	      Object[] args = {idCompany};
	      Type []  types = {Hibernate.LONG};
	      definitions = session.find(latestDefinitionsByCompanyQuery, args, types);
	    }
	    catch (HibernateException e) {
	      throw new PersistenceException("hibernate exception while searching the db for all the definitions", e);
	    }
	    return definitions;
	  }
	  
	  /**
	   * The mirror of latestDefinitionByCompanyQuery: both the subquery and the outer filter
	   * require STATUS_REMOVED, which gives the newest removed version of the name in the company.
	   */
	  private static final String latestDefinitionRemovedByCompanyQuery = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl"
	      + " where d.name = ?"
	  	  + " and d.processGroup.company.id = ?"
	      + "   and d.version = ( "
	      + "    select max(d2.version) "
	      + "    from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
	      + "     where d2.name = d.name "
	      + "    and d2.processGroup.company.id = d.processGroup.company.id"
	      + "     and d2.status = "+Definition.STATUS_REMOVED+" ) "
	      + " and d.status = "+Definition.STATUS_REMOVED;
	  public DefinitionImpl findLatestDefinitionRemovedByCompany(String name, Long idCompany) {
	    DefinitionImpl definition = null;
	    try {
	      Object[] args = {name, idCompany};
	      Type []  types = {Hibernate.STRING, Hibernate.LONG};
	      List l = session.find(latestDefinitionRemovedByCompanyQuery, args, types);
	      // Null when the name has no removed version in that company.
	      if (l.size()>0) {
	        definition = (DefinitionImpl)l.get(0);
	      }
	    }
	    catch (HibernateException e) {
	      throw new PersistenceException("hibernate exception while searching the db for "
	                                     + "the latest definition of process "+name, e);
	    }
	    return definition;
	  }

  // log and transitions
  // ///////////////////////////////////////////////////////////////////

  private static Log log = LogFactory.getLog(HibernateSession.class);
  
  /**
   * Transitions belonging to one definition, matched on the definition's id.
   */
  private static final String findTransitionsByDefinition = "select d from d in class "
     + "org.jbpm.model.definition.impl.TransitionImpl"
     + " where d.definition.id = ? ";
   public List findTransitions(DefinitionImpl definition) {
     List list = null;
     try {
       // getId() is called on the argument, so definition must not be null.
       Object[] args = {definition.getId()};
       Type []  types = {Hibernate.LONG};
       list = session.find(findTransitionsByDefinition, args, types);
     }
     catch (HibernateException e) {
       throw new PersistenceException("hibernate exception while searching the db for transitions", e);
     }
     return list;
   }
}
