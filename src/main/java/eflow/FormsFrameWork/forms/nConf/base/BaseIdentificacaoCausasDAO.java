package eflow.FormsFrameWork.forms.nConf.base;

import eflow.FormsFrameWork.forms.nConf.IdentificacaoCausas;
import eflow.FormsFrameWork.forms.nConf.dao.IdentificacaoCausasDAO;
import eflow.FormsFrameWork.forms.nConf.dao._RootDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

/**
 * Typed wrapper over _RootDAO for IdentificacaoCausas. Each method narrows the untyped result or
 * widens its argument to Object.
 */
public abstract class BaseIdentificacaoCausasDAO extends _RootDAO {

    public static IdentificacaoCausasDAO instance;

    /**
     * Return a singleton of the DAO
     */
    public static IdentificacaoCausasDAO getInstance() {
        // Created lazily on the first call and kept in a public static field, which callers can
        // also overwrite.
        if (null == instance) instance = new IdentificacaoCausasDAO();
        return instance;
    }


    public Class getReferenceClass() {
        return eflow.FormsFrameWork.forms.nConf.IdentificacaoCausas.class;
    }


    /**
     * Returns null, so no default ordering is supplied; pass an Order to findAll to sort.
     */
    public Order getDefaultOrder() {
        return null;
    }


    /**
     * Cast the object as a eflow.FormsFrameWork.forms.nConf.IdentificacaoCausas
     */
    public IdentificacaoCausas cast(Object object) {
        return (IdentificacaoCausas) object;
    }


    /**
     * Follows Hibernate's get, which returns null when no row has this key.
     */
    public IdentificacaoCausas get(long key)
            throws HibernateException {
        return (IdentificacaoCausas) get(getReferenceClass(), new Long(key));
    }


    public IdentificacaoCausas get(long key, Session s)
            throws HibernateException {
        return (IdentificacaoCausas) get(getReferenceClass(), new Long(key), s);
    }


    /**
     * Hibernate's load may return an uninitialized proxy, so a missing row shows up as an
     * exception, at the latest when the proxy is accessed.
     */
    public IdentificacaoCausas load(long key)
            throws HibernateException {
        return (IdentificacaoCausas) load(getReferenceClass(), new Long(key));
    }


    public IdentificacaoCausas load(long key, Session s)
            throws HibernateException {
        return (IdentificacaoCausas) load(getReferenceClass(), new Long(key), s);
    }


    /**
     * Forces the proxy to be populated while the session is open, so its fields can still be read
     * after the session closes.
     */
    public IdentificacaoCausas loadInitialize(long key, Session s)
            throws HibernateException {
        IdentificacaoCausas obj = load(key, s);
        if (!Hibernate.isInitialized(obj)) {
            Hibernate.initialize(obj);
        }
        return obj;
    }


    /**
     * Return all objects related to the implementation of this DAO with no filter.
     */
    public List<IdentificacaoCausas> findAll()
            throws HibernateException {
        return (List<IdentificacaoCausas>) super.findAll();
    }

    /**
     * Return all objects related to the implementation of this DAO with no filter.
     *
     * @param order the order object to sort the list
     */
    public List<IdentificacaoCausas> findAll(Order order)
            throws HibernateException {
        return (List<IdentificacaoCausas>) super.findAll(order);
    }


    /**
     * Return all objects related to the implementation of this DAO with no filter.
     *
     * @param s the Hibernate Session object to use
     * @param order the order object to sort the list
     */
    public List<IdentificacaoCausas> findAll(Session s, Order order)
            throws HibernateException {
        return (List<IdentificacaoCausas>) super.findAll(s, order);
    }


    /**
     * Save the object to the database.
     */
    public Long save(IdentificacaoCausas identificacaoCausas)
            throws HibernateException {
        // The generated identifier must be a Long; any other id type fails this cast with
        // ClassCastException.
        return (Long) super.save(identificacaoCausas);
    }

    /**
     * Save the object to the database.
     *
     * @param s the Hibernate Session object to use
     */
    public Long save(IdentificacaoCausas identificacaoCausas, Session s)
            throws HibernateException {
        // The (Object) cast selects the untyped overload. Without it, this call would resolve to
        // this same method and recurse forever.
        return (Long) save((Object) identificacaoCausas, s);
    }


    /**
     * Save or Update the object to the database.
     */
    public void saveOrUpdate(IdentificacaoCausas identificacaoCausas)
            throws HibernateException {
        saveOrUpdate((Object) identificacaoCausas);
    }

    /**
     * Save or Update the object to the database.
     *
     * @param s the Hibernate Session object to use
     */
    public void saveOrUpdate(IdentificacaoCausas identificacaoCausas, Session s)
            throws HibernateException {
        saveOrUpdate((Object) identificacaoCausas, s);
    }


    /**
     * Update the object in the database.
     */
    public void update(IdentificacaoCausas identificacaoCausas)
            throws HibernateException {
        update((Object) identificacaoCausas);
    }

    /**
     * Update the object in the database.
     *
     * @param s the Hibernate Session object to use
     */
    public void update(IdentificacaoCausas identificacaoCausas, Session s)
            throws HibernateException {
        update((Object) identificacaoCausas, s);
    }


    /**
     * Delete the object from the database.
     */
    public void delete(long id)
            throws HibernateException {
        // Loads the row first because the delete works on an entity instance, so a missing id
        // raises a HibernateException instead of passing silently.
        delete((Object) load(id));
    }

    /**
     * Delete the object from the database.
     *
     * @param s the Hibernate Session object to use
     */
    public void delete(long id, Session s)
            throws HibernateException {
        // Uses the same session for the load and the delete, so the loaded instance belongs to the
        // session that removes it.
        delete((Object) load(id, s), s);
    }


    /**
     * Delete the object from the database.
     */
    public void delete(IdentificacaoCausas identificacaoCausas)
            throws HibernateException {
        delete((Object) identificacaoCausas);
    }

    /**
     * Delete the object from the database.
     *
     * @param s the Hibernate Session object to use
     */
    public void delete(IdentificacaoCausas identificacaoCausas, Session s)
            throws HibernateException {
        delete((Object) identificacaoCausas, s);
    }


    /**
     * Refresh the object.
     *
     * @param s the Hibernate Session object to use
     */
    public void refresh(IdentificacaoCausas identificacaoCausas, Session s)
            throws HibernateException {
        refresh((Object) identificacaoCausas, s);
    }


}
