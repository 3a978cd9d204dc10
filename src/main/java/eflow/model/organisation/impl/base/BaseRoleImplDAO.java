package eflow.model.organisation.impl.base;

import eflow.model.organisation.impl.RoleImpl;
import eflow.model.organisation.impl.dao.RoleImplDAO;
import eflow.model.organisation.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

/**
 * Typed RoleImpl wrappers over the generic _RootDAO methods, plus a default sort.
 */
public abstract class BaseRoleImplDAO extends _RootDAO {

    public static RoleImplDAO instance;
	static Class cachedClass;

	/**
	 * Built on first call and reused afterwards.
	 */
	public static RoleImplDAO getInstance () {
		if (null == instance) instance = new RoleImplDAO();
		return instance;
	}

	@Override
	public Class getReferenceClass ()
	{
		return RoleImpl.class;
	}

	@Override
	public Order getDefaultOrder() {
		// Roles are ordered ascending by name unless the caller orders otherwise.
		return Order.asc("name");
	}
	/**
	 * Cast the given object to RoleImpl.
	 * @param o
	 * @return RoleImpl
	 */
	public RoleImpl cast(Object o) {
		// Any object that is not a RoleImpl throws ClassCastException; null passes through as
		// null.
		return (RoleImpl) o;
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.RoleImpl with the given identifier,
	 * or null if there is no such persistent instance. (If the instance, or a proxy for the instance, is
	 * already associated with the session, return that instance or proxy.)
	 *
	 * @param id a serializable representing the identifier of the persistent instance to return.
	 * @return eflow.model.organisation.impl.RoleImpl
	 * @throws net.sf.hibernate.HibernateException
	 */
	public RoleImpl get(java.lang.Long id)
		throws HibernateException
	{
		// Unlike load, this can return null, so callers must check the result.
		return (RoleImpl) get(getReferenceClass(), id);
	}

	/**
	 * Return a persistent instance of eflow.model.organisation.impl.RoleImpl with the given identifier,
	 * or null if there is no such persistent instance. (If the instance, or a proxy for the instance, is
	 * already associated with the session, return that instance or proxy.)
	 *
	 * @param id a serializable representing the identifier of the persistent instance to return.
	 * @param s the session
	 * @return eflow.model.organisation.impl.RoleImpl
	 * @throws net.sf.hibernate.HibernateException
	 */
	public RoleImpl get(
	    java.lang.Long id,
	    Session s)
	    throws HibernateException
	{
		return (RoleImpl) get(getReferenceClass(), id, s);
	}

	/**
	 * Load an instance of eflow.model.organisation.impl.RoleImpl from the database.
	 * @param id a serializable representing the identifier of the persistent instance to return.
	 * @return eflow.model.organisation.impl.RoleImpl
	 * @throws net.sf.hibernate.HibernateException
	 */
	public RoleImpl load(java.lang.Long id)
		throws HibernateException
	{
		return (RoleImpl) load(getReferenceClass(), id);
	}

	/**
	 * Load an instance of eflow.model.organisation.impl.RoleImpl from the database.
	 * @param id a serializable representing the identifier of the persistent instance to return.
	 * @param s the session
	 * @return eflow.model.organisation.impl.RoleImpl
	 * @throws net.sf.hibernate.HibernateException
	 */
	public RoleImpl load(
	    java.lang.Long id,
	    Session s)
	    throws HibernateException
	{
		return (RoleImpl) load(getReferenceClass(), id, s);
	}

	/**
	 * Load an instance of eflow.model.organisation.impl.RoleImpl from the database and make sure it is initialized.
	 */
	public RoleImpl loadInitialize (
	    java.lang.Long id,
	    Session s)
	    throws HibernateException
	{
		// The loaded object may be a proxy.
		RoleImpl obj = load(id, s);
		if (!Hibernate.isInitialized(obj)) {
			// Initializing it while s is open keeps its fields readable after the session ends.
			Hibernate.initialize(obj);
		}
		return obj;
	}

	/* Generic methods */

	/**
	 * Save the persistent instance.
	 * @param roleImpl a transient instance of a persistent class
	 * @return the class identifier
	 * @throws net.sf.hibernate.HibernateException
	 */
	public Long save(RoleImpl roleImpl)
		throws HibernateException
	{
		// The call goes to super, so no cast is needed to reach the generic save.
		return (java.lang.Long) super.save(roleImpl);
	}

	/**
	 * Save the persistent instance.
	 * @param roleImpl a transient instance of a persistent class
	 * @param s the session
	 * @return the class identifier
	 * @throws net.sf.hibernate.HibernateException
	 */
	public java.lang.Long save(
	    RoleImpl roleImpl,
	    Session s)
	    throws HibernateException
	{
		// The (Object) cast selects the inherited generic save. Without it, overload resolution
		// picks this same method and it recurses until the stack overflows.
		return (java.lang.Long) save((Object) roleImpl, s);
	}

	/**
	 * Either save() or update() the given instance, depending upon the value of
	 * its identifier property. By default the instance is always saved. This
	 * behaviour may be adjusted by specifying an unsaved-value attribute of the
	 * identifier property mapping.
	 * @param roleImpl a transient instance containing new or updated state
	 * @throws net.sf.hibernate.HibernateException
	 */
	public void saveOrUpdate(RoleImpl roleImpl)
		throws HibernateException
	{
		// The (Object) cast is required here too; without it this method would call itself.
		saveOrUpdate((Object) roleImpl);
	}

	/**
	 * Either save() or update() the given instance, depending upon the value of
	 * its identifier property. By default the instance is always saved. This
	 * behaviour may be adjusted by specifying an unsaved-value attribute of the
	 * identifier property mapping.
	 * @param roleImpl a transient instance containing new or updated state
	 * @param s the session
	 * @throws net.sf.hibernate.HibernateException
	 */
	public void saveOrUpdate(
	    RoleImpl roleImpl,
	    Session s)
	    throws HibernateException
	{
		// The (Object) cast reaches the generic overload rather than this method.
		saveOrUpdate((Object) roleImpl, s);
	}

	/**
	 * Update the persistent state associated with the given identifier. An
	 * exception is thrown if there is a persistent instance with the same
	 * identifier in the current session.
	 * @param roleImpl a transient instance containing updated state
	 * @throws net.sf.hibernate.HibernateException
	 */
	public void update(RoleImpl roleImpl)
		throws HibernateException
	{
		// The (Object) cast keeps the call from resolving back to update(RoleImpl).
		update((Object) roleImpl);
	}

	/**
	 * Update the persistent state associated with the given identifier. An
	 * exception is thrown if there is a persistent instance with the same
	 * identifier in the current session.
	 * @param roleImpl a transient instance containing updated state
	 * @param s the session
	 * @throws net.sf.hibernate.HibernateException
	 */
	public void update(
	    RoleImpl roleImpl,
	    Session s)
	    throws HibernateException
	{
		// The (Object) cast is needed to avoid calling this same overload again.
		update((Object) roleImpl, s);
	}

	/**
	 * Remove a persistent instance from the datastore. The argument may be an instance
	 * associated with the receiving Session or a transient instance with an identifier
	 * associated with existing persistent state.
	 * @throws net.sf.hibernate.HibernateException
	 */
	public void delete(java.lang.Long id)
		throws HibernateException
	{
		// Loads the role by id, then deletes it through the generic delete.
		delete((Object) load(id));
	}

	/**
	 * Remove a persistent instance from the datastore. The argument may be an instance
	 * associated with the receiving Session or a transient instance with an identifier
	 * associated with existing persistent state.
	 * @param s the session
	 * @throws net.sf.hibernate.HibernateException
	 */
	public void delete(
	    java.lang.Long id,
	    Session s)
	    throws HibernateException
	{
		// Both the load and the delete use the same session s.
		delete((Object) load(id, s), s);
	}

	/**
	 * Remove a persistent instance from the datastore. The argument may be an instance
	 * associated with the receiving Session or a transient instance with an identifier
	 * associated with existing persistent state.
	 * @param roleImpl a transient instance containing updated state
	 * @throws net.sf.hibernate.HibernateException
	 */
	public void delete(RoleImpl roleImpl)
		throws HibernateException
	{
		// Without the (Object) cast this would resolve to delete(RoleImpl) and recurse.
		delete((Object) roleImpl);
	}

	/**
	 * Remove a persistent instance from the datastore. The argument may be an instance
	 * associated with the receiving Session or a transient instance with an identifier
	 * associated with existing persistent state.
	 * @param roleImpl a transient instance containing updated state
	 * @param s the session
	 * @throws net.sf.hibernate.HibernateException
	 */
	public void delete(
	    RoleImpl roleImpl,
	    Session s)
	    throws HibernateException
	{
		// The (Object) cast selects the generic delete, not this method.
		delete((Object) roleImpl, s);
	}

	/**
	 * Re-read the state of the given instance from the underlying database. It is
	 * inadvisable to use this to implement long-running sessions that span many
	 * business tasks. This method is, however, useful in certain special circumstances.
	 * For example
	 * <ul>
	 * <li>where a database trigger alters the object state upon insert or update
	 * <li>after executing direct SQL (eg. a mass update) in the same session
	 * <li>after inserting a Blob or Clob
	 * </ul>
	 * @param roleImpl a persistent or transient instance
	 * @param s the session
	 * @throws net.sf.hibernate.HibernateException
	 */
	public void refresh(
	    RoleImpl roleImpl,
	    Session s)
	    throws HibernateException
	{
		// The (Object) cast reaches the inherited refresh rather than this one.
		refresh((Object) roleImpl, s);
	}

}
