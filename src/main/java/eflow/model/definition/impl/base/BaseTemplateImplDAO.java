/*
 * Gives typed access to stored TemplateImpl records on top of the generic, Object-based operations
 * of _RootDAO. It widens arguments to Object and casts results to TemplateImpl. One
 * TemplateImplDAO is shared through getInstance. Most operations come in two forms: one that
 * relies on the root DAO's own session handling, and one that takes a Session from the caller.
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.TemplateImpl;
import eflow.model.definition.impl.dao.TemplateImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

public abstract class BaseTemplateImplDAO extends _RootDAO {
	public static TemplateImplDAO instance;

	/**
	 * Creates the TemplateImplDAO on the first call and reuses it on every later call.
	 */
	public static TemplateImplDAO getInstance() {
		if (BaseTemplateImplDAO.instance == null) {
			BaseTemplateImplDAO.instance = new TemplateImplDAO();
		}
		return BaseTemplateImplDAO.instance;
	}

	@Override
	public Class getReferenceClass() {
		return TemplateImpl.class;
	}

	/**
	 * Sorts ascending on the name property.
	 */
	@Override
	public Order getDefaultOrder() {
		return Order.asc("name");
	}

	public TemplateImpl cast(Object object) {
		return (TemplateImpl) object;
	}

	static Class referenceClass;

	public TemplateImpl get(Long key) throws HibernateException {
		return (TemplateImpl) get(getReferenceClass(), key);
	}

	public TemplateImpl get(Long key, Session s) throws HibernateException {
		return (TemplateImpl) get(getReferenceClass(), key, s);
	}

	public TemplateImpl load(Long key) throws HibernateException {
		return (TemplateImpl) load(getReferenceClass(), key);
	}

	public TemplateImpl load(Long key, Session s) throws HibernateException {
		return (TemplateImpl) load(getReferenceClass(), key, s);
	}

	/**
	 * Loads by key in the given session and forces an uninitialized proxy to be filled, so its
	 * fields are read before the method returns.
	 */
	public TemplateImpl loadInitialize(Long key, Session s)
			throws HibernateException {
		TemplateImpl obj = load(key, s);
		if (!Hibernate.isInitialized(obj)) {
			Hibernate.initialize(obj);
		}
		return obj;
	}

	/**
	 * The identifier from the root save is cast to Long, so any other generated key type fails
	 * with a ClassCastException.
	 */
	public Long save(TemplateImpl templateImpl) throws HibernateException {
		return (Long) super.save(templateImpl);
	}

	public Long save(TemplateImpl templateImpl, Session s)
			throws HibernateException {
		// Widening to Object selects the root DAO's overload instead of recursing into this
		// method.
		return (Long) save((Object) templateImpl, s);
	}

	public void saveOrUpdate(TemplateImpl templateImpl)
			throws HibernateException {
		saveOrUpdate((Object) templateImpl);
	}

	public void saveOrUpdate(TemplateImpl templateImpl, Session s)
			throws HibernateException {
		saveOrUpdate((Object) templateImpl, s);
	}

	public void update(TemplateImpl templateImpl) throws HibernateException {
		update((Object) templateImpl);
	}

	public void update(TemplateImpl templateImpl, Session s)
			throws HibernateException {
		update((Object) templateImpl, s);
	}

	public void delete(Long id) throws HibernateException {
		delete((Object) load(id));
	}

	public void delete(Long id, Session s) throws HibernateException {
		// Loads in the same session that performs the delete, so the lookup and the removal share
		// one session.
		delete((Object) load(id, s), s);
	}

	public void delete(TemplateImpl templateImpl) throws HibernateException {
		delete((Object) templateImpl);
	}

	public void delete(TemplateImpl templateImpl, Session s)
			throws HibernateException {
		delete((Object) templateImpl, s);
	}

	public void refresh(TemplateImpl templateImpl, Session s)
			throws HibernateException {
		refresh((Object) templateImpl, s);
	}

}
