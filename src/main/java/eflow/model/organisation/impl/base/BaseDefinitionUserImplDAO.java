package eflow.model.organisation.impl.base;

import eflow.model.organisation.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

/**
 * Typed wrapper over _RootDAO for DefinitionUserImpl; it offers load but no get, and every write
 * calls the _RootDAO method through super.
 */
public abstract class BaseDefinitionUserImplDAO extends _RootDAO {

	public static eflow.model.organisation.impl.dao.DefinitionUserImplDAO instance;
	/**
	 * Return a singleton of the DAO
	 */
	public static eflow.model.organisation.impl.dao.DefinitionUserImplDAO getInstance () {
		// Lazily creates the shared instance on the first call; the public field can also be set
		// directly.
		if (null == instance) instance = new eflow.model.organisation.impl.dao.DefinitionUserImplDAO();
		return instance;
	}


	/**
	 * Class used by every load below, and so also by delete by id.
	 */
	public Class getReferenceClass () {
		return eflow.model.organisation.impl.DefinitionUserImpl.class;
	}



	/**
	 * Null means no default sort property is defined for this entity.
	 */
	public String getDefaultOrderProperty() {
		return null;
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.DefinitionUserImpl
	 */
	public eflow.model.organisation.impl.DefinitionUserImpl load(java.lang.Long key)
	throws HibernateException {
		// The cast narrows the loaded object; a null result stays null.
		return (eflow.model.organisation.impl.DefinitionUserImpl) load(getReferenceClass(), key);
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.DefinitionUserImpl
	 */
	public eflow.model.organisation.impl.DefinitionUserImpl load(java.lang.Long key, Session s)
	throws HibernateException {
		return (eflow.model.organisation.impl.DefinitionUserImpl) load(getReferenceClass(), key, s);
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.DefinitionUserImpl
	 */
	public eflow.model.organisation.impl.DefinitionUserImpl loadInitialize(java.lang.Long key, Session s)
	throws HibernateException {
		// load may return an uninitialised proxy; initialising it fetches the row now, so the
		// object works after the session closes.
		eflow.model.organisation.impl.DefinitionUserImpl obj = load(key, s);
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
     *    eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl a transient instance of a persistent class
     * @return the class identifier
	 */
	public java.lang.Long save(eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl)
	throws HibernateException {
		// The super call reaches the generic _RootDAO save; the cast requires the returned
		// identifier to be a Long.
		return (java.lang.Long) super.save(definitionUserImpl);
	}



	/**
	 * Persist the given transient instance, first assigning a generated identifier. (Or
	 * using the current value of the identifier property if the <tt>assigned</tt>
	 * generator is used.)
	 * @param
     *    eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl a transient instance of a persistent class
	 * @param s the Session
     * @return the class identifier
	 */
	public java.lang.Long save(eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl, Session s)
	throws HibernateException {
		// Calling through super, not save(definitionUserImpl, s), keeps the call from resolving to
		// this overload and recursing.
		return (java.lang.Long) super.save(definitionUserImpl, s);
	}



	/**
	 * Either save() or update() the given instance, depending upon the value of its identifier
	 * property. By default the instance is always saved. This behaviour may be adjusted by
	 * specifying an unsaved-value attribute: This method is useful in
	 * applications that utilize Session-scoped identifiers.
	 * @param
     *    eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl A transient instance containing a new or updated state
	 */
	public void saveOrUpdate(eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl)
	throws HibernateException {
		// super selects the _RootDAO overload; an unqualified call would land back in this method.
		super.saveOrUpdate(definitionUserImpl);
	}



	/**
	 * Either save() or update() the given instance, depending upon the value of its identifier
	 * property. By default the instance is always saved. This behaviour may be adjusted by
	 * specifying an unsaved-value attribute: This method is useful in
	 * applications that utilize Session-scoped identifiers.
	 * @param
     *    eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl A transient instance containing a new or updated state
	 * @param s the Session
	 */
	public void saveOrUpdate(eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl, Session s)
	throws HibernateException {
		super.saveOrUpdate(definitionUserImpl, s);
	}



	/**
	 * Update the persistent state associated with the given identifier. An exception is thrown
	 * if there is a persistent instance with the same identifier in the current session.
	 * @param
     *    eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl a transient instance containing updated state
	 */
	public void update(eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl)
	throws HibernateException {
		// As with saveOrUpdate, super prevents recursion into this typed overload.
		super.update(definitionUserImpl);
	}



	/**
	 * Update the persistent state associated with the given identifier. An exception is thrown
	 * if there is a persistent instance with the same identifier in the current session.
	 * @param
     *    eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl a transient instance containing updated state
	 * @param s the Session
	 */
	public void update(eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl, Session s)
	throws HibernateException {
		super.update(definitionUserImpl, s);
	}



	/**
	 * Remove a persistent instance
	 * @param
     *    java.lang.Long id the instance ID to be removed
	 */
	public void delete(java.lang.Long id)
	throws HibernateException {
		// Deleting by id first loads the instance, since the _RootDAO delete takes an object
		// rather than a key.
		super.delete(load(id));
	}



	/**
	 * Remove a persistent instance
	 * @param
     *    java.lang.Long id the instance ID to be removed
	 * @param s the Session
	 */
	public void delete(java.lang.Long id, Session s)
	throws HibernateException {
		// Load and delete both use the given session.
		super.delete(load(id, s), s);
	}



	/**
	 * Remove a persistent instance
	 * @param
     *    eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl the instance to be removed
	 */
	public void delete(eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl)
	throws HibernateException {
		super.delete(definitionUserImpl);
	}



	/**
	 * Remove a persistent instance
	 * @param
     *    eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl the instance to be removed
	 * @param s the Session
	 */
	public void delete(eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl, Session s)
	throws HibernateException {
		super.delete(definitionUserImpl, s);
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
     *    eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl a persistent instance to be refreshed
	 * @param s the Session
	 */
	public void refresh(eflow.model.organisation.impl.DefinitionUserImpl definitionUserImpl, Session s)
	throws HibernateException {
		// Refresh exists only with an explicit session.
		super.refresh(definitionUserImpl, s);
	}


}
