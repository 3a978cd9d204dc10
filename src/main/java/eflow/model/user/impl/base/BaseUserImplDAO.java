package eflow.model.user.impl.base;

import eflow.model.user.impl.UserImpl;
import eflow.model.user.impl.dao.UserImplDAO;
import eflow.model.user.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

/**
 * Base DAO for <code>UserImpl</code>.
 */
public abstract class BaseUserImplDAO extends _RootDAO {
	// Singleton instance of this class
	public static UserImplDAO instance;

	static {
		BaseUserImplDAO.instance = null;
	}

	/**
	 * Static method to get instance of this class for invoking methods.
	 *
	 * @return UserImplDAO
	 */
	public static UserImplDAO getInstance() {
		// Created on the first call and reused; the field is typed as the concrete UserImplDAO
		// subclass.
		if (null == BaseUserImplDAO.instance)
			BaseUserImplDAO.instance = new UserImplDAO();
		return BaseUserImplDAO.instance;
	}

	/**
	 * Entity class handed to the generic load calls below.
	 */
	public Class getReferenceClass() {
		return UserImpl.class;
	}

	/**
	* Return a persistent instance of <code>UserImpl</code>
	*/
	public UserImpl load(String key) throws HibernateException {
		// The key is the user's login.
		return (UserImpl) load(getReferenceClass(), key);
	}

	/**
	* Return a persistent instance of <code>UserImpl</code>
	*/
	public UserImpl load(String key, Session s) throws HibernateException {
		return (UserImpl) load(getReferenceClass(), key, s);
	}

	/**
	* Return a persistent instance of <code>User</code> after calling <code>Hibernate.initialize()</code> on the
	* instance.
	* @return UserImpl
	* @param key java.lang.String
	* @param s Session
	* @throws HibernateException
	*/
	public UserImpl loadInitialize(String key, Session s) throws HibernateException {
		// load can yield an uninitialized proxy; initializing it while s is open lets the caller
		// read its properties after the session closes.
		UserImpl obj = load(key, s);
		if (!Hibernate.isInitialized(obj)) {
			Hibernate.initialize(obj);
		}
		return obj;
	}

	public String save(UserImpl userImpl)
	throws HibernateException {
		// Returns the identifier, which is the login string.
		return (String) super.save(userImpl);
	}

	public String save(UserImpl userImpl, Session s)
	throws HibernateException {
		return (String) super.save(userImpl, s);
	}

	public void saveOrUpdate(UserImpl userImpl)
	throws HibernateException {
		super.saveOrUpdate(userImpl);
	}

	public void saveOrUpdate(UserImpl userImpl, Session s)
	throws HibernateException {
		super.saveOrUpdate(userImpl, s);
	}

	public void update(UserImpl userImpl)
	throws HibernateException {
		super.update(userImpl);
	}

	public void update(UserImpl userImpl, Session s)
	throws HibernateException {
		super.update(userImpl, s);
	}

	public void delete(String id)
	throws HibernateException {
		// Loads the user by login first, then deletes that loaded instance.
		super.delete(load(id));
	}

	public void delete(String id, Session s)
	throws HibernateException {
		// Both the load and the delete run in the caller's session s.
		super.delete(load(id, s), s);
	}

	public void delete(UserImpl userImpl)
	throws HibernateException {
		super.delete(userImpl);
	}

	public void delete(UserImpl userImpl, Session s)
	throws HibernateException {
		super.delete(userImpl, s);
	}

	public void refresh(UserImpl userImpl, Session s)
	throws HibernateException {
		super.refresh(userImpl, s);
	}

	public String getDefaultOrderProperty() {
		// Default ordering is by the name property.
		return "name";
	}

}
