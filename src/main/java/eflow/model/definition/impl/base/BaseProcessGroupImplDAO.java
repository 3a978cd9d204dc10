/*
 * Typed data-access layer for ProcessGroupImpl built on _RootDAO: each method fixes the entity
 * class through getReferenceClass() and casts the results of the inherited generic get, load and
 * save calls to ProcessGroupImpl or Long. Callers get the shared ProcessGroupImplDAO through
 * getInstance(). They then pick either an overload that takes an explicit Session or one that
 * leaves session handling to the inherited code. Deleting by id first loads the entity and then
 * deletes that object.
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.dao.ProcessGroupImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

public abstract class BaseProcessGroupImplDAO extends _RootDAO {
    public static ProcessGroupImplDAO instance;

    static Class referenceClass;

    /**
     * Return a singleton of the DAO
     */
    public static ProcessGroupImplDAO getInstance() {
        // Creates the subclass instance on the first call and keeps it in the static field, so
        // later calls return the same object.
        if (instance == null) {
            instance = new ProcessGroupImplDAO();
        }
        return instance;
    }

    @Override
	public Class getReferenceClass() {
        return eflow.model.definition.impl.ProcessGroupImpl.class;
    }

    @Override
	public Order getDefaultOrder() {
        // Sort criterion ascending on the mapped name property.
        return Order.asc("name");
    }

    public ProcessGroupImpl cast(Object object) {
        // A null argument passes through as null; an object of any other type throws
        // ClassCastException.
        return (ProcessGroupImpl) object;
    }

    public ProcessGroupImpl get(java.lang.Long key) throws HibernateException {
        return (ProcessGroupImpl) get(getReferenceClass(), key);
    }

    public ProcessGroupImpl get(java.lang.Long key, Session s)
        throws HibernateException {
        return (ProcessGroupImpl) get(getReferenceClass(), key, s);
    }

    public ProcessGroupImpl load(java.lang.Long key)
        throws HibernateException {
        return (ProcessGroupImpl) load(getReferenceClass(), key);
    }

    public ProcessGroupImpl load(java.lang.Long key, Session s)
        throws HibernateException {
        return (ProcessGroupImpl) load(getReferenceClass(), key, s);
    }

    public ProcessGroupImpl loadInitialize(java.lang.Long key, Session s)
        throws HibernateException {
        ProcessGroupImpl obj = load(key, s);
        // load may return an uninitialized Hibernate proxy; initializing it here fetches its state
        // through session s, so the object can be read after that session closes.
        if (!Hibernate.isInitialized(obj)) {
            Hibernate.initialize(obj);
        }

        return obj;
    }

    /**
     * Save the persistent instance
     */
    public java.lang.Long save(ProcessGroupImpl processGroupImpl)
        throws HibernateException {
        // The inherited save returns the generated identifier as an Object; the cast assumes the
        // mapping uses Long keys and throws ClassCastException otherwise.
        return (java.lang.Long) super.save(processGroupImpl);
    }

    public java.lang.Long save(ProcessGroupImpl processGroupImpl, Session s)
        throws HibernateException {
        return (java.lang.Long) save((Object) processGroupImpl, s);
    }

    public void saveOrUpdate(ProcessGroupImpl processGroupImpl)
        throws HibernateException {
        // The (Object) cast selects the inherited Object overload; without it the call would
        // resolve to this more specific method and recurse without end.
        saveOrUpdate((Object) processGroupImpl);
    }

    public void saveOrUpdate(ProcessGroupImpl processGroupImpl, Session s)
        throws HibernateException {
        saveOrUpdate((Object) processGroupImpl, s);
    }

    public void update(ProcessGroupImpl processGroupImpl)
        throws HibernateException {
        update((Object) processGroupImpl);
    }

    public void update(ProcessGroupImpl processGroupImpl, Session s)
        throws HibernateException {
        update((Object) processGroupImpl, s);
    }

    public void delete(java.lang.Long id) throws HibernateException {
        // Loads by key first so the inherited delete receives an entity rather than an id.
        delete((Object) load(id));
    }

    public void delete(java.lang.Long id, Session s)
        throws HibernateException {
        delete((Object) load(id, s), s);
    }

    public void delete(ProcessGroupImpl processGroupImpl)
        throws HibernateException {
        delete((Object) processGroupImpl);
    }

    public void delete(ProcessGroupImpl processGroupImpl, Session s)
        throws HibernateException {
        delete((Object) processGroupImpl, s);
    }

    public void refresh(ProcessGroupImpl processGroupImpl, Session s)
        throws HibernateException {
        refresh((Object) processGroupImpl, s);
    }

    public BaseProcessGroupImplDAO() {
    }
}
