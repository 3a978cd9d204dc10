/*
 * Typed data-access layer for ProcessTypeImpl on top of _RootDAO, offering load, save, update,
 * delete and refresh for that class through a shared ProcessTypeImplDAO from getInstance(). It has
 * no get overloads and no Order-returning default. It reaches the generic operations through super
 * rather than through (Object) casts, and it gives its sort property as the plain string name.
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.definition.impl.dao.ProcessTypeImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

public abstract class BaseProcessTypeImplDAO extends _RootDAO {
    public static ProcessTypeImplDAO instance;

    static Class referenceClass;

    /**
     * Return a singleton of the DAO
     */
    public static ProcessTypeImplDAO getInstance() {
        // Creates the instance lazily on the first call; it stays in the public static field
        // afterwards.
        if (instance == null) {
            instance = new ProcessTypeImplDAO();
        }
        return instance;
    }

    public Class getReferenceClass() {
        return eflow.model.definition.impl.ProcessTypeImpl.class;
    }

    public ProcessTypeImpl load(java.lang.Long key)
        throws HibernateException {
        return (ProcessTypeImpl) load(getReferenceClass(), key);
    }

    public ProcessTypeImpl load(java.lang.Long key, Session s)
        throws HibernateException {
        return (ProcessTypeImpl) load(getReferenceClass(), key, s);
    }

    public ProcessTypeImpl loadInitialize(java.lang.Long key, Session s)
        throws HibernateException {
        // Loads through s and, when that yields an uninitialized proxy, fetches its state now, so
        // the returned object is usable without the session.
        ProcessTypeImpl obj = load(key, s);
        if (!Hibernate.isInitialized(obj)) {
            Hibernate.initialize(obj);
        }

        return obj;
    }

    /**
     * Save the persistent instance
     */
    public java.lang.Long save(ProcessTypeImpl processTypeImpl)
        throws HibernateException {
        return (java.lang.Long) super.save(processTypeImpl);
    }

    public java.lang.Long save(ProcessTypeImpl processTypeImpl, Session s)
        throws HibernateException {
        // Calling through super reaches the inherited method directly, so this typed overload
        // cannot recurse into itself; the generated identifier is cast to Long.
        return (java.lang.Long) super.save(processTypeImpl, s);
    }

    public void saveOrUpdate(ProcessTypeImpl processTypeImpl)
        throws HibernateException {
        super.saveOrUpdate(processTypeImpl);
    }

    public void saveOrUpdate(ProcessTypeImpl processTypeImpl, Session s)
        throws HibernateException {
        super.saveOrUpdate(processTypeImpl, s);
    }

    public void update(ProcessTypeImpl processTypeImpl)
        throws HibernateException {
        super.update(processTypeImpl);
    }

    public void update(ProcessTypeImpl processTypeImpl, Session s)
        throws HibernateException {
        super.update(processTypeImpl, s);
    }

    public void delete(java.lang.Long id) throws HibernateException {
        // The entity is loaded by key before deletion because the inherited delete is given an
        // object, not an id.
        super.delete(load(id));
    }

    public void delete(java.lang.Long id, Session s)
        throws HibernateException {
        super.delete(load(id, s), s);
    }

    public void delete(ProcessTypeImpl processTypeImpl)
        throws HibernateException {
        super.delete(processTypeImpl);
    }

    public void delete(ProcessTypeImpl processTypeImpl, Session s)
        throws HibernateException {
        super.delete(processTypeImpl, s);
    }

    public void refresh(ProcessTypeImpl processTypeImpl, Session s)
        throws HibernateException {
        super.refresh(processTypeImpl, s);
    }

    public BaseProcessTypeImplDAO() {
    }

    public String getDefaultOrderProperty() {
        // Names the property, name, that this DAO reports for default ordering; no sort direction
        // is set here.
        return "name";
    }
}
