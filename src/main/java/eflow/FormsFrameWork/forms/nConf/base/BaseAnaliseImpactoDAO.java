package eflow.FormsFrameWork.forms.nConf.base;

import eflow.FormsFrameWork.forms.nConf.AnaliseImpacto;
import eflow.FormsFrameWork.forms.nConf.dao.AnaliseImpactoDAO;
import eflow.FormsFrameWork.forms.nConf.dao._RootDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

/**
 * Typed wrapper over _RootDAO for AnaliseImpacto. Each method narrows the untyped result or widens
 * its argument to Object.
 */
public abstract class BaseAnaliseImpactoDAO extends _RootDAO {

    public static AnaliseImpactoDAO instance;

    /**
     * Return a singleton of the DAO
     */
    public static AnaliseImpactoDAO getInstance() {
        // Created lazily on the first call and kept in a public static field, which callers can
        // also overwrite.
        if (null == instance) instance = new AnaliseImpactoDAO();
        return instance;
    }


    public Class getReferenceClass() {
        return eflow.FormsFrameWork.forms.nConf.AnaliseImpacto.class;
    }


    /**
     * Returns null, so no default ordering is supplied; pass an Order to findAll to sort.
     */
    public Order getDefaultOrder() {
        return null;
    }


    /**
     * Cast the object as a eflow.FormsFrameWork.forms.nConf.AnaliseImpacto
     */
    public AnaliseImpacto cast(Object object) {
        return (AnaliseImpacto) object;
    }


    /**
     * Follows Hibernate's get, which returns null when no row has this key.
     */
    public AnaliseImpacto get(long key)
            throws HibernateException {
        return (AnaliseImpacto) get(getReferenceClass(), new Long(key));
    }


    public AnaliseImpacto get(long key, Session s)
            throws HibernateException {
        return (AnaliseImpacto) get(getReferenceClass(), new Long(key), s);
    }


    /**
     * Hibernate's load may return an uninitialized proxy, so a missing row shows up as an
     * exception, at the latest when the proxy is accessed.
     */
    public AnaliseImpacto load(long key)
            throws HibernateException {
        return (AnaliseImpacto) load(getReferenceClass(), new Long(key));
    }


    public AnaliseImpacto load(long key, Session s)
            throws HibernateException {
        return (AnaliseImpacto) load(getReferenceClass(), new Long(key), s);
    }


    /**
     * Forces the proxy to be populated while the session is open, so its fields can still be read
     * after the session closes.
     */
    public AnaliseImpacto loadInitialize(long key, Session s)
            throws HibernateException {
        AnaliseImpacto obj = load(key, s);
        if (!Hibernate.isInitialized(obj)) {
            Hibernate.initialize(obj);
        }
        return obj;
    }


    /**
     * Return all objects related to the implementation of this DAO with no filter.
     */
    public List<AnaliseImpacto> findAll()
            throws HibernateException {
        return (List<AnaliseImpacto>) super.findAll();
    }

    /**
     * Return all objects related to the implementation of this DAO with no filter.
     *
     * @param order the order object to sort the list
     */
    public List<AnaliseImpacto> findAll(Order order)
            throws HibernateException {
        return (List<AnaliseImpacto>) super.findAll(order);
    }


    /**
     * Return all objects related to the implementation of this DAO with no filter.
     *
     * @param s the Hibernate Session object to use
     * @param order the order object to sort the list
     */
    public List<AnaliseImpacto> findAll(Session s, Order order)
            throws HibernateException {
        return (List<AnaliseImpacto>) super.findAll(s, order);
    }


    /**
     * Save the object to the database.
     */
    public Long save(AnaliseImpacto analiseImpacto)
            throws HibernateException {
        // The generated identifier must be a Long; any other id type fails this cast with
        // ClassCastException.
        return (Long) super.save(analiseImpacto);
    }

    /**
     * Save the object to the database.
     *
     * @param s the Hibernate Session object to use
     */
    public Long save(AnaliseImpacto analiseImpacto, Session s)
            throws HibernateException {
        // The (Object) cast selects the untyped overload. Without it, this call would resolve to
        // this same method and recurse forever.
        return (Long) save((Object) analiseImpacto, s);
    }


    /**
     * Save or Update the object to the database.
     */
    public void saveOrUpdate(AnaliseImpacto analiseImpacto)
            throws HibernateException {
        saveOrUpdate((Object) analiseImpacto);
    }

    /**
     * Save or Update the object to the database.
     *
     * @param s the Hibernate Session object to use
     */
    public void saveOrUpdate(AnaliseImpacto analiseImpacto, Session s)
            throws HibernateException {
        saveOrUpdate((Object) analiseImpacto, s);
    }


    /**
     * Update the object in the database.
     */
    public void update(AnaliseImpacto analiseImpacto)
            throws HibernateException {
        update((Object) analiseImpacto);
    }

    /**
     * Update the object in the database.
     *
     * @param s the Hibernate Session object to use
     */
    public void update(AnaliseImpacto analiseImpacto, Session s)
            throws HibernateException {
        update((Object) analiseImpacto, s);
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
    public void delete(AnaliseImpacto analiseImpacto)
            throws HibernateException {
        delete((Object) analiseImpacto);
    }

    /**
     * Delete the object from the database.
     *
     * @param s the Hibernate Session object to use
     */
    public void delete(AnaliseImpacto analiseImpacto, Session s)
            throws HibernateException {
        delete((Object) analiseImpacto, s);
    }


    /**
     * Refresh the object.
     *
     * @param s the Hibernate Session object to use
     */
    public void refresh(AnaliseImpacto analiseImpacto, Session s)
            throws HibernateException {
        refresh((Object) analiseImpacto, s);
    }


}
