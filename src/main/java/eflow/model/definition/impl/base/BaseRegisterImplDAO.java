/*
 * Gives typed access to stored RegisterImpl records on top of the generic, Object-based operations
 * of _RootDAO. Each method either widens its argument to Object or casts its result to
 * RegisterImpl, so callers never cast. One shared RegisterImplDAO is handed out by getInstance.
 * Most operations come in two forms: one that leaves session handling to the root DAO, and one
 * that runs inside a Session the caller supplies.
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.RegisterImpl;
import eflow.model.definition.impl.dao.RegisterImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

public abstract class BaseRegisterImplDAO extends _RootDAO {
	public static RegisterImplDAO instance;

	/**
	 * Creates the RegisterImplDAO on the first call and returns that same object on every later
	 * call.
	 */
	public static RegisterImplDAO getInstance() {
		if (BaseRegisterImplDAO.instance == null) {
			BaseRegisterImplDAO.instance = new RegisterImplDAO();
		}
		return BaseRegisterImplDAO.instance;
	}

	@Override
	public Class getReferenceClass() {
		return RegisterImpl.class;
	}

	/**
	 * Sorts ascending on the name property.
	 */
	@Override
	public Order getDefaultOrder() {
		return Order.asc("name");
	}

	public RegisterImpl cast(Object object) {
		return (RegisterImpl) object;
	}

	static Class referenceClass;

	public RegisterImpl get(Long key) throws HibernateException {
		return (RegisterImpl) get(getReferenceClass(), key);
	}

	public RegisterImpl get(Long key, Session s) throws HibernateException {
		return (RegisterImpl) get(getReferenceClass(), key, s);
	}

	public RegisterImpl load(Long key) throws HibernateException {
		return (RegisterImpl) load(getReferenceClass(), key);
	}

	public RegisterImpl load(Long key, Session s) throws HibernateException {
		return (RegisterImpl) load(getReferenceClass(), key, s);
	}

	/**
	 * Loads by key in the given session. If Hibernate returns an uninitialized proxy, it forces
	 * the proxy to be filled so the fields can be read later without lazy loading.
	 */
	public RegisterImpl loadInitialize(Long key, Session s)
			throws HibernateException {
		RegisterImpl obj = load(key, s);
		if (!Hibernate.isInitialized(obj)) {
			Hibernate.initialize(obj);
		}
		return obj;
	}

	@Override
	public List<RegisterImpl> findAll() throws HibernateException {
		return super.findAll();
	}

	@Override
	public List<RegisterImpl> findAll(Order defaultOrder)
			throws HibernateException {
		return super.findAll(defaultOrder);
	}

	@Override
	public List<RegisterImpl> findAll(Session s, Order defaultOrder)
			throws HibernateException {
		return super.findAll(s, defaultOrder);
	}

	/**
	 * The identifier returned by the root save is cast to Long, so a mapping that generates
	 * another key type fails here with a ClassCastException.
	 */
	public Long save(RegisterImpl registerImpl) throws HibernateException {
		return (Long) super.save(registerImpl);
	}

	public Long save(RegisterImpl registerImpl, Session s)
			throws HibernateException {
		// The upcast to Object picks the root DAO's overload. Without it, the call would resolve
		// back to this method and recurse.
		return (Long) save((Object) registerImpl, s);
	}

	public void saveOrUpdate(RegisterImpl registerImpl)
			throws HibernateException {
		saveOrUpdate((Object) registerImpl);
	}

	public void saveOrUpdate(RegisterImpl registerImpl, Session s)
			throws HibernateException {
		saveOrUpdate((Object) registerImpl, s);
	}

	public void update(RegisterImpl registerImpl) throws HibernateException {
		update((Object) registerImpl);
	}

	public void update(RegisterImpl registerImpl, Session s)
			throws HibernateException {
		update((Object) registerImpl, s);
	}

	/**
	 * Fetches the entity through load first, because the root delete takes an object rather than a
	 * key.
	 */
	public void delete(Long id) throws HibernateException {
		delete((Object) load(id));
	}

	public void delete(Long id, Session s) throws HibernateException {
		delete((Object) load(id, s), s);
	}

	public void delete(RegisterImpl registerImpl) throws HibernateException {
		delete((Object) registerImpl);
	}

	public void delete(RegisterImpl registerImpl, Session s)
			throws HibernateException {
		delete((Object) registerImpl, s);
	}

	public void refresh(RegisterImpl registerImpl, Session s)
			throws HibernateException {
		refresh((Object) registerImpl, s);
	}

}
