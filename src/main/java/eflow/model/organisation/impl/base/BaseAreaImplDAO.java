package eflow.model.organisation.impl.base;

import eflow.model.organisation.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

/**
 * Typed wrapper over _RootDAO for AreaImpl: each method narrows the result or widens the argument
 * to Object, so the generic _RootDAO overload is chosen.
 */
public abstract class BaseAreaImplDAO extends _RootDAO {

	public static eflow.model.organisation.impl.dao.AreaImplDAO instance;
	/**
	 * Return a singleton of the DAO
	 */
	public static eflow.model.organisation.impl.dao.AreaImplDAO getInstance () {
		// Creates the instance on the first call and returns the same one afterwards; the field is
		// public and can also be assigned directly.
		if (null == instance) instance = new eflow.model.organisation.impl.dao.AreaImplDAO();
		return instance;
	}
	
	/**
	 * Entity class passed to every lookup below; get, load and delete by id all query this class.
	 */
	public Class getReferenceClass () {
		return eflow.model.organisation.impl.AreaImpl.class;
	}
	
	/**
	 * Default sort is by name ascending.
	 */
	public Order getDefaultOrder () {
		return Order.asc("name");
	}

	/**
	 * Throws ClassCastException for any other type; null passes through unchanged.
	 */
	public eflow.model.organisation.impl.AreaImpl cast(Object object) {
		return (eflow.model.organisation.impl.AreaImpl) object;
	}


	/**
	 * Return a persistent instance of eflow.model.organisation.impl.AreaImpl
	 */
	public eflow.model.organisation.impl.AreaImpl get(java.lang.Long key)
		throws HibernateException {
		return (eflow.model.organisation.impl.AreaImpl) get(getReferenceClass(), key);
	}
	
	
	/**
	 * Return a persistent instance of eflow.model.organisation.impl.AreaImpl
	 */
	public eflow.model.organisation.impl.AreaImpl get(java.lang.Long key, Session s)
		throws HibernateException {
		return (eflow.model.organisation.impl.AreaImpl) get(getReferenceClass(), key, s);
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.AreaImpl
	 */
	public eflow.model.organisation.impl.AreaImpl load(java.lang.Long key)
		throws HibernateException {
		return (eflow.model.organisation.impl.AreaImpl) load(getReferenceClass(), key);
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.AreaImpl
	 */
	public eflow.model.organisation.impl.AreaImpl load(java.lang.Long key, Session s)
		throws HibernateException {
		return (eflow.model.organisation.impl.AreaImpl) load(getReferenceClass(), key, s);
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.AreaImpl
	 */
	public eflow.model.organisation.impl.AreaImpl loadInitialize(java.lang.Long key, Session s)
		throws HibernateException {
		// load may hand back an uninitialised proxy; initialising it fetches the row now, so the
		// object stays usable after the session closes.
		eflow.model.organisation.impl.AreaImpl obj = load(key, s);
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
     *    eflow.model.organisation.impl.AreaImpl areaImpl a transient instance of a persistent class
     * @return the class identifier
	 */
	public java.lang.Long save(eflow.model.organisation.impl.AreaImpl areaImpl)
		throws HibernateException {
		// super is required here, because an unqualified save(areaImpl) would resolve to this
		// method and recurse. The cast requires a Long identifier.
		return (java.lang.Long) super.save(areaImpl);
	}


	/**
	 * Persist the given transient instance, first assigning a generated identifier. (Or
	 * using the current value of the identifier property if the <tt>assigned</tt>
	 * generator is used.)
	 * @param
     *    eflow.model.organisation.impl.AreaImpl areaImpl a transient instance of a persistent class
	 * @param s the Session
     * @return the class identifier
	 */
	public java.lang.Long save(eflow.model.organisation.impl.AreaImpl areaImpl, Session s)
		throws HibernateException {
		// Casting to Object selects the generic save(Object, Session); without the cast the call
		// resolves to this overload and recurses.
		return (java.lang.Long) save((Object) areaImpl, s);
	}


	/**
	 * Either save() or update() the given instance, depending upon the value of its identifier
	 * property. By default the instance is always saved. This behaviour may be adjusted by
	 * specifying an unsaved-value attribute: This method is useful in
	 * applications that utilize Session-scoped identifiers.
	 * @param
     *    eflow.model.organisation.impl.AreaImpl areaImpl A transient instance containing a new or updated state
	 */
	public void saveOrUpdate(eflow.model.organisation.impl.AreaImpl areaImpl)
		throws HibernateException {
		// The Object cast works as in save and keeps the call off this typed overload.
		saveOrUpdate((Object) areaImpl);
	}


	/**
	 * Either save() or update() the given instance, depending upon the value of its identifier
	 * property. By default the instance is always saved. This behaviour may be adjusted by
	 * specifying an unsaved-value attribute: This method is useful in
	 * applications that utilize Session-scoped identifiers.
	 * @param
     *    eflow.model.organisation.impl.AreaImpl areaImpl A transient instance containing a new or updated state
	 * @param s the Session
	 */
	public void saveOrUpdate(eflow.model.organisation.impl.AreaImpl areaImpl, Session s)
		throws HibernateException {
		saveOrUpdate((Object) areaImpl, s);
	}


	/**
	 * Update the persistent state associated with the given identifier. An exception is thrown
	 * if there is a persistent instance with the same identifier in the current session.
	 * @param
     *    eflow.model.organisation.impl.AreaImpl areaImpl a transient instance containing updated state
	 */
	public void update(eflow.model.organisation.impl.AreaImpl areaImpl)
		throws HibernateException {
		// The Object cast routes to the generic update rather than back into this method.
		update((Object) areaImpl);
	}


	/**
	 * Update the persistent state associated with the given identifier. An exception is thrown
	 * if there is a persistent instance with the same identifier in the current session.
	 * @param
     *    eflow.model.organisation.impl.AreaImpl areaImpl a transient instance containing updated state
	 * @param s the Session
	 */
	public void update(eflow.model.organisation.impl.AreaImpl areaImpl, Session s)
		throws HibernateException {
		update((Object) areaImpl, s);
	}


	/**
	 * Remove a persistent instance
	 * @param
     *    java.lang.Long id the instance ID to be removed
	 */
	public void delete(java.lang.Long id)
		throws HibernateException {
		// Deleting by id loads the instance first, because the generic delete takes an object, not
		// a key.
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
		// Loads in the given session so the delete runs against that same session.
		delete((Object) load(id, s), s);
	}


	/**
	 * Remove a persistent instance
	 * @param
     *    eflow.model.organisation.impl.AreaImpl areaImpl the instance to be removed
	 */
	public void delete(eflow.model.organisation.impl.AreaImpl areaImpl)
		throws HibernateException {
		delete((Object) areaImpl);
	}


	/**
	 * Remove a persistent instance
	 * @param
     *    eflow.model.organisation.impl.AreaImpl areaImpl the instance to be removed
	 * @param s the Session
	 */
	public void delete(eflow.model.organisation.impl.AreaImpl areaImpl, Session s)
		throws HibernateException {
		delete((Object) areaImpl, s);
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
     *    eflow.model.organisation.impl.AreaImpl areaImpl a persistent instance to be refreshed
	 * @param s the Session
	 */
	public void refresh(eflow.model.organisation.impl.AreaImpl areaImpl, Session s)
		throws HibernateException {
		// Only a session variant exists; the instance is refreshed in the given session.
		refresh((Object) areaImpl, s);
	}

}
