/*
 * Data-access base for HistoryImpl, built on _RootDAO. Each typed method forwards to the inherited
 * generic method of the same name, casting load results to HistoryImpl and save results to Long.
 * Overloads that take a Session run in that session. One shared DAO instance is handed out through
 * getInstance().
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.HistoryImpl;
import eflow.model.definition.impl.dao.HistoryImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

public abstract class BaseHistoryImplDAO extends _RootDAO {
	/**
	 * Shared instance; because it is public, it can also be set directly instead of through
	 * getInstance().
	 */
	public static HistoryImplDAO instance;


	/**
	 * Lazily creates the HistoryImplDAO subclass on the first call, then keeps returning it.
	 */
	public static HistoryImplDAO getInstance () {
		if (null == instance) instance = new HistoryImplDAO();
		return instance;
	}

	@Override
	public Class getReferenceClass () {
		// Supplies HistoryImpl as the class for the inherited load, which makes the casts below
		// valid.
		return HistoryImpl.class;
	}

	public eflow.model.definition.impl.HistoryImpl load (Long key)
					throws HibernateException {
		return (eflow.model.definition.impl.HistoryImpl) this.load(this.getReferenceClass(), key);
	}

	public eflow.model.definition.impl.HistoryImpl load (Long key, Session s)
					throws HibernateException {
		return (eflow.model.definition.impl.HistoryImpl) this.load(this.getReferenceClass(), key, s);
	}

	public eflow.model.definition.impl.HistoryImpl loadInitialize (Long key, Session s)
					throws HibernateException {
		eflow.model.definition.impl.HistoryImpl obj = this.load(key, s);
		// A lazy proxy is filled here while session s is open; an already-loaded object is
		// returned unchanged.
		if (!Hibernate.isInitialized(obj)) Hibernate.initialize(obj);
		return obj;
	}


	public Long save (eflow.model.definition.impl.HistoryImpl historyImpl)
					throws HibernateException {
		// Cast to Long because the entity's id is a Long.
		return (Long) super.save(historyImpl);
	}

	public Long save (eflow.model.definition.impl.HistoryImpl historyImpl, Session s)
					throws HibernateException {
		return (Long) super.save(historyImpl, s);
	}

	public void saveOrUpdate (eflow.model.definition.impl.HistoryImpl historyImpl)
					throws HibernateException {
		super.saveOrUpdate(historyImpl);
	}

	public void saveOrUpdate (eflow.model.definition.impl.HistoryImpl historyImpl, Session s)
					throws HibernateException {
		super.saveOrUpdate(historyImpl, s);
	}

	public void update (eflow.model.definition.impl.HistoryImpl historyImpl)
					throws HibernateException {
		super.update(historyImpl);
	}

	public void update (eflow.model.definition.impl.HistoryImpl historyImpl, Session s)
					throws HibernateException {
		super.update(historyImpl, s);
	}

	public void delete (Long id)
					throws HibernateException {
		// The id is loaded into an instance first, because the inherited delete takes an object.
		super.delete(this.load(id));
	}

	public void delete (Long id, Session s)
					throws HibernateException {
		// Both the load and the delete run in session s.
		super.delete(this.load(id, s), s);
	}

	public void delete (eflow.model.definition.impl.HistoryImpl persistentInstance)
					throws HibernateException {
		super.delete(persistentInstance);
	}

	public void delete (eflow.model.definition.impl.HistoryImpl persistentInstance, Session s)
					throws HibernateException {
		super.delete(persistentInstance, s);
	}

	public void refresh (eflow.model.definition.impl.HistoryImpl persistentInstance, Session s)
					throws HibernateException {
		// Reloads state in session s; there is no refresh overload without a session.
		super.refresh(persistentInstance,s);
	}

	public String getDefaultOrderProperty () {
		// Names the "name" property as the default order.
		return "name";
	}

}
