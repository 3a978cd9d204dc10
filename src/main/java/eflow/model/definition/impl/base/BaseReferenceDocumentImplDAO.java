/*
 * Typed data-access layer for ReferenceDocumentImpl on top of _RootDAO. getReferenceClass() fixes
 * the entity class for keyed loads, and save, update, delete and refresh hand the typed entity to
 * the inherited generic operations through super. The shared ReferenceDocumentImplDAO comes from
 * getInstance(), and each operation is offered with and without an explicit Session. Deleting by
 * id loads the entity first.
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.ReferenceDocumentImpl;
import eflow.model.definition.impl.dao.ReferenceDocumentImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

public abstract class BaseReferenceDocumentImplDAO extends _RootDAO {
    public static ReferenceDocumentImplDAO instance;

    static Class referenceClass;

    /**
     * Return a singleton of the DAO
     */
    public static ReferenceDocumentImplDAO getInstance() {
        // The first call builds the subclass and stores it; later calls reuse it.
        if (instance == null) {
            instance = new ReferenceDocumentImplDAO();
        }
        return instance;
    }

    public Class getReferenceClass() {
        return eflow.model.definition.impl.ReferenceDocumentImpl.class;
    }

    public ReferenceDocumentImpl load(java.lang.Long key)
        throws HibernateException {
        // The reference class is passed explicitly so the inherited generic load knows which
        // mapped entity the key belongs to.
        return (ReferenceDocumentImpl) load(getReferenceClass(), key);
    }

    public ReferenceDocumentImpl load(java.lang.Long key, Session s)
        throws HibernateException {
        return (ReferenceDocumentImpl) load(getReferenceClass(), key, s);
    }

    public ReferenceDocumentImpl loadInitialize(java.lang.Long key, Session s)
        throws HibernateException {
        ReferenceDocumentImpl obj = load(key, s);
        // Forces a lazy proxy to be populated while s is open, so callers can use it after the
        // session ends; an already loaded object is returned as it is.
        if (!Hibernate.isInitialized(obj)) {
            Hibernate.initialize(obj);
        }

        return obj;
    }

    /**
     * Save the persistent instance
     */
    public java.lang.Long save(ReferenceDocumentImpl referenceDocumentImpl)
        throws HibernateException {
        return (java.lang.Long) super.save(referenceDocumentImpl);
    }

    public java.lang.Long save(ReferenceDocumentImpl referenceDocumentImpl,
        Session s) throws HibernateException {
        // Going through super keeps this call from resolving back to the typed overload; the
        // returned identifier is cast to Long, which throws ClassCastException for any other key
        // type.
        return (java.lang.Long) super.save(referenceDocumentImpl, s);
    }

    public void saveOrUpdate(ReferenceDocumentImpl referenceDocumentImpl)
        throws HibernateException {
        super.saveOrUpdate(referenceDocumentImpl);
    }

    public void saveOrUpdate(ReferenceDocumentImpl referenceDocumentImpl, Session s)
        throws HibernateException {
        super.saveOrUpdate(referenceDocumentImpl, s);
    }

    public void update(ReferenceDocumentImpl referenceDocumentImpl)
        throws HibernateException {
        super.update(referenceDocumentImpl);
    }

    public void update(ReferenceDocumentImpl referenceDocumentImpl,
        Session s) throws HibernateException {
        super.update(referenceDocumentImpl, s);
    }

    public void delete(java.lang.Long id) throws HibernateException {
        super.delete(load(id));
    }

    public void delete(java.lang.Long id, Session s)
        throws HibernateException {
        // Load and delete share session s, so the entity is deleted in the session that fetched
        // it.
        super.delete(load(id, s), s);
    }

    public void delete(ReferenceDocumentImpl referenceDocumentImpl)
        throws HibernateException {
        super.delete(referenceDocumentImpl);
    }

    public void delete(ReferenceDocumentImpl referenceDocumentImpl,
        Session s) throws HibernateException {
        super.delete(referenceDocumentImpl, s);
    }

    public void refresh(ReferenceDocumentImpl referenceDocumentImpl, Session s)
        throws HibernateException {
        super.refresh(referenceDocumentImpl, s);
    }

    public BaseReferenceDocumentImplDAO() {
    }

    public String getDefaultOrderProperty() {
        // Gives the default ordering property by name only; no sort direction is attached here.
        return "name";
    }
}
