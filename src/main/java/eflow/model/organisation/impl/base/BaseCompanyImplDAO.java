package eflow.model.organisation.impl.base;

import eflow.model.organisation.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

/**
 * Typed wrapper over _RootDAO for CompanyImpl; results are cast down and arguments cast up to
 * Object, so the generic _RootDAO overloads are called.
 */
public abstract class BaseCompanyImplDAO extends _RootDAO {

	public static eflow.model.organisation.impl.dao.CompanyImplDAO instance;
	/**
	 * Return a singleton of the DAO
	 */
	public static eflow.model.organisation.impl.dao.CompanyImplDAO getInstance () {
		// Built on the first call and reused afterwards; the public field can also be assigned
		// directly.
		if (null == instance) instance = new eflow.model.organisation.impl.dao.CompanyImplDAO();
		return instance;
	}
	
	/**
	 * Class handed to every get and load below, including the load behind delete by id.
	 */
	public Class getReferenceClass () {
		return eflow.model.organisation.impl.CompanyImpl.class;
	}
	
	/**
	 * Companies sort by name ascending by default.
	 */
	public Order getDefaultOrder () {
		return Order.asc("name");
	}

	/**
	 * Any object that is not a CompanyImpl raises ClassCastException; null is returned as null.
	 */
	public eflow.model.organisation.impl.CompanyImpl cast(Object object) {
		return (eflow.model.organisation.impl.CompanyImpl) object;
	}


	/**
	 * Return a persistent instance of eflow.model.organisation.impl.CompanyImpl
	 */
	public eflow.model.organisation.impl.CompanyImpl get(java.lang.Long key)
		throws HibernateException {
		return (eflow.model.organisation.impl.CompanyImpl) get(getReferenceClass(), key);
	}
	
	
	/**
	 * Return a persistent instance of eflow.model.organisation.impl.CompanyImpl
	 */
	public eflow.model.organisation.impl.CompanyImpl get(java.lang.Long key, Session s)
		throws HibernateException {
		return (eflow.model.organisation.impl.CompanyImpl) get(getReferenceClass(), key, s);
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.CompanyImpl
	 */
	public eflow.model.organisation.impl.CompanyImpl load(java.lang.Long key)
		throws HibernateException {
		return (eflow.model.organisation.impl.CompanyImpl) load(getReferenceClass(), key);
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.CompanyImpl
	 */
	public eflow.model.organisation.impl.CompanyImpl load(java.lang.Long key, Session s)
		throws HibernateException {
		return (eflow.model.organisation.impl.CompanyImpl) load(getReferenceClass(), key, s);
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.CompanyImpl
	 */
	public eflow.model.organisation.impl.CompanyImpl loadInitialize(java.lang.Long key, Session s)
		throws HibernateException {
		// load may produce an uninitialised proxy; initialising it reads the row now, so fields
		// can be read after the session ends.
		eflow.model.organisation.impl.CompanyImpl obj = load(key, s);
		if (!Hibernate.isInitialized(obj)) {
			Hibernate.initialize(obj);
		}
		return obj;
	}

	/* Generic methods */


	/**
	 * Persist the given transient instance, first assigning a generated identifier. (Or
	 * using the current value of the identifier property if the <tt>assigned</tt>
	 * generator is used.)
	 * @param
     *    eflow.model.organisation.impl.CompanyImpl companyImpl a transient instance of a persistent class
     * @return the class identifier
	 */
	public java.lang.Long save(eflow.model.organisation.impl.CompanyImpl companyImpl)
		throws HibernateException {
		// super picks the _RootDAO save, because an unqualified save(companyImpl) would call this
		// method again. The cast requires a Long identifier.
		return (java.lang.Long) super.save(companyImpl);
	}


	/**
	 * Persist the given transient instance, first assigning a generated identifier. (Or
	 * using the current value of the identifier property if the <tt>assigned</tt>
	 * generator is used.)
	 * @param
     *    eflow.model.organisation.impl.CompanyImpl companyImpl a transient instance of a persistent class
	 * @param s the Session
     * @return the class identifier
	 */
	public java.lang.Long save(eflow.model.organisation.impl.CompanyImpl companyImpl, Session s)
		throws HibernateException {
		// The Object cast selects save(Object, Session); dropping it makes this overload call
		// itself.
		return (java.lang.Long) save((Object) companyImpl, s);
	}


	/**
	 * Either save() or update() the given instance, depending upon the value of its identifier
	 * property. By default the instance is always saved. This behaviour may be adjusted by
	 * specifying an unsaved-value attribute: This method is useful in
	 * applications that utilize Session-scoped identifiers.
	 * @param
     *    eflow.model.organisation.impl.CompanyImpl companyImpl A transient instance containing a new or updated state
	 */
	public void saveOrUpdate(eflow.model.organisation.impl.CompanyImpl companyImpl)
		throws HibernateException {
		// The Object cast is needed for the same reason as in save.
		saveOrUpdate((Object) companyImpl);
	}


	/**
	 * Either save() or update() the given instance, depending upon the value of its identifier
	 * property. By default the instance is always saved. This behaviour may be adjusted by
	 * specifying an unsaved-value attribute: This method is useful in
	 * applications that utilize Session-scoped identifiers.
	 * @param
     *    eflow.model.organisation.impl.CompanyImpl companyImpl A transient instance containing a new or updated state
	 * @param s the Session
	 */
	public void saveOrUpdate(eflow.model.organisation.impl.CompanyImpl companyImpl, Session s)
		throws HibernateException {
		saveOrUpdate((Object) companyImpl, s);
	}


	/**
	 * Update the persistent state associated with the given identifier. An exception is thrown
	 * if there is a persistent instance with the same identifier in the current session.
	 * @param
     *    eflow.model.organisation.impl.CompanyImpl companyImpl a transient instance containing updated state
	 */
	public void update(eflow.model.organisation.impl.CompanyImpl companyImpl)
		throws HibernateException {
		// Without the Object cast this call would resolve to update(CompanyImpl) and recurse.
		update((Object) companyImpl);
	}


	/**
	 * Update the persistent state associated with the given identifier. An exception is thrown
	 * if there is a persistent instance with the same identifier in the current session.
	 * @param
     *    eflow.model.organisation.impl.CompanyImpl companyImpl a transient instance containing updated state
	 * @param s the Session
	 */
	public void update(eflow.model.organisation.impl.CompanyImpl companyImpl, Session s)
		throws HibernateException {
		update((Object) companyImpl, s);
	}


	/**
	 * Remove a persistent instance
	 * @param
     *    java.lang.Long id the instance ID to be removed
	 */
	public void delete(java.lang.Long id)
		throws HibernateException {
		// The id is loaded into an instance first because the generic delete removes objects, not
		// keys.
		delete((Object) load(id));
	}


	/**
	 * Remove a persistent instance
	 * @param
     *    java.lang.Long id the instance ID to be removed
	 * @param s the Session
	 */
	public void delete(java.lang.Long id, Session s)
		throws HibernateException {
		// Loading and deleting share the given session.
		delete((Object) load(id, s), s);
	}


	/**
	 * Remove a persistent instance
	 * @param
     *    eflow.model.organisation.impl.CompanyImpl companyImpl the instance to be removed
	 */
	public void delete(eflow.model.organisation.impl.CompanyImpl companyImpl)
		throws HibernateException {
		delete((Object) companyImpl);
	}


	/**
	 * Remove a persistent instance
	 * @param
     *    eflow.model.organisation.impl.CompanyImpl companyImpl the instance to be removed
	 * @param s the Session
	 */
	public void delete(eflow.model.organisation.impl.CompanyImpl companyImpl, Session s)
		throws HibernateException {
		delete((Object) companyImpl, s);
	}


	/**
	 * Re-read the state of the given instance from the underlying database. It is
	 * inadvisable to use this to implement long-running sessions that span many
	 * business tasks. This method is, however, useful in certain special circumstances.
	 * For example
     *    <ul>
     *    <li>where a database trigger alters the object state upon insert or update</li>
	 *    <li>after executing direct SQL (eg. a mass update) in the same session</li>
	 *    <li>after inserting a Blob or Clob</li>
     *    </ul>
	 * @param
     *    eflow.model.organisation.impl.CompanyImpl companyImpl a persistent instance to be refreshed
	 * @param s the Session
	 */
	public void refresh(eflow.model.organisation.impl.CompanyImpl companyImpl, Session s)
		throws HibernateException {
		// Refresh is offered only with an explicit session.
		refresh((Object) companyImpl, s);
	}

}
