/*
 * Typed data-access layer for ProcessStatusImpl on top of _RootDAO, built like the process group
 * DAO. getReferenceClass() pins the entity class, and each typed get, load, save, update, delete
 * and refresh forwards to an inherited generic call and casts the result. A single
 * ProcessStatusImplDAO comes from getInstance(), and each operation exists with and without an
 * explicit Session argument. Default ordering is ascending by the name property.
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.ProcessStatusImpl;
import eflow.model.definition.impl.dao.ProcessStatusImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

public abstract class BaseProcessStatusImplDAO extends _RootDAO {
    public static ProcessStatusImplDAO instance;

    static Class referenceClass;

    /**
     * Return a singleton of the DAO
     */
    public static ProcessStatusImplDAO getInstance() {
        // Creates the subclass only on first use; each later call returns that stored object.
        if (instance == null) {
            instance = new ProcessStatusImplDAO();
        }
        return instance;
    }

    @Override
	public Class getReferenceClass() {
        return eflow.model.definition.impl.ProcessStatusImpl.class;
    }

    @Override
	public Order getDefaultOrder() {
        return Order.asc("name");
    }

    public ProcessStatusImpl cast(Object object) {
        return (ProcessStatusImpl) object;
    }

    public ProcessStatusImpl get(java.lang.Long key)
        throws HibernateException {
        // Passes the fixed entity class with the key to the inherited generic lookup and narrows
        // its Object result; a null result passes through the cast unchanged.
        return (ProcessStatusImpl) get(getReferenceClass(), key);
    }

    public ProcessStatusImpl get(java.lang.Long key, Session s)
        throws HibernateException {
        return (ProcessStatusImpl) get(getReferenceClass(), key, s);
    }

    public ProcessStatusImpl load(java.lang.Long key)
        throws HibernateException {
        return (ProcessStatusImpl) load(getReferenceClass(), key);
    }

    public ProcessStatusImpl load(java.lang.Long key, Session s)
        throws HibernateException {
        return (ProcessStatusImpl) load(getReferenceClass(), key, s);
    }

    public ProcessStatusImpl loadInitialize(java.lang.Long key, Session s)
        throws HibernateException {
        // If the key maps to an uninitialized proxy, Hibernate.initialize forces the row to be
        // read while s is still open, so later field access does not need the session.
        ProcessStatusImpl obj = load(key, s);
        if (!Hibernate.isInitialized(obj)) {
            Hibernate.initialize(obj);
        }

        return obj;
    }

    /**
     * Save the persistent instance
     */
    public java.lang.Long save(ProcessStatusImpl processStatusImpl)
        throws HibernateException {
        return (java.lang.Long) super.save(processStatusImpl);
    }

    public java.lang.Long save(ProcessStatusImpl processStatusImpl, Session s)
        throws HibernateException {
        // Casting to Object makes Java pick the inherited generic save instead of this typed
        // overload, which would otherwise call itself forever; the Long cast throws
        // ClassCastException if the identifier has another type.
        return (java.lang.Long) save((Object) processStatusImpl, s);
    }

    public void saveOrUpdate(ProcessStatusImpl processStatusImpl)
        throws HibernateException {
        saveOrUpdate((Object) processStatusImpl);
    }

    public void saveOrUpdate(ProcessStatusImpl processStatusImpl, Session s)
        throws HibernateException {
        saveOrUpdate((Object) processStatusImpl, s);
    }

    public void update(ProcessStatusImpl processStatusImpl)
        throws HibernateException {
        update((Object) processStatusImpl);
    }

    public void update(ProcessStatusImpl processStatusImpl, Session s)
        throws HibernateException {
        update((Object) processStatusImpl, s);
    }

    public void delete(java.lang.Long id) throws HibernateException {
        delete((Object) load(id));
    }

    public void delete(java.lang.Long id, Session s)
        throws HibernateException {
        // The entity is loaded in the same session s in which it is then deleted, so both steps
        // use one session.
        delete((Object) load(id, s), s);
    }

    public void delete(ProcessStatusImpl processStatusImpl)
        throws HibernateException {
        delete((Object) processStatusImpl);
    }

    public void delete(ProcessStatusImpl processStatusImpl, Session s)
        throws HibernateException {
        delete((Object) processStatusImpl, s);
    }

    public void refresh(ProcessStatusImpl processStatusImpl, Session s)
        throws HibernateException {
        refresh((Object) processStatusImpl, s);
    }

    public BaseProcessStatusImplDAO() {
    }
}
