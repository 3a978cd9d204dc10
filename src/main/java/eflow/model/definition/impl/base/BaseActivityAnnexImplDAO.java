/*
 * Data-access base for ActivityAnnexImpl, built on _RootDAO. Each typed method either casts the
 * result of the inherited generic operation or forwards to it, passing getReferenceClass() where a
 * class is needed. Overloads that take a Session run in the caller's session, and the others call
 * the inherited form that has no session. Callers share one instance through getInstance().
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.ActivityAnnexImpl;
import eflow.model.definition.impl.dao.ActivityAnnexImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

public abstract class BaseActivityAnnexImplDAO extends _RootDAO {
	/**
	 * Shared instance; it is public, so it can also be assigned directly instead of through
	 * getInstance().
	 */
	public static ActivityAnnexImplDAO instance;


	/**
	 * Builds the ActivityAnnexImplDAO subclass on the first call and returns that same object on
	 * every later call.
	 */
	public static ActivityAnnexImplDAO getInstance () {
		if (null == instance) instance = new ActivityAnnexImplDAO();
		return instance;
	}

	@Override
	public Class getReferenceClass () {
		// The entity class that the typed load methods pass to the inherited load, which lets them
		// cast the result to ActivityAnnexImpl.
		return ActivityAnnexImpl.class;
	}

	public eflow.model.definition.impl.ActivityAnnexImpl load (Long key)
					throws HibernateException {
		return (eflow.model.definition.impl.ActivityAnnexImpl) this.load(this.getReferenceClass(), key);
	}

	public eflow.model.definition.impl.ActivityAnnexImpl load (Long key, Session s)
					throws HibernateException {
		return (eflow.model.definition.impl.ActivityAnnexImpl) this.load(this.getReferenceClass(), key, s);
	}

	public eflow.model.definition.impl.ActivityAnnexImpl loadInitialize (Long key, Session s)
					throws HibernateException {
		eflow.model.definition.impl.ActivityAnnexImpl obj = this.load(key, s);
		// If the loaded object is a lazy proxy that has not been filled yet, Hibernate.initialize
		// fetches its state now, while session s is still open.
		if (!Hibernate.isInitialized(obj)) Hibernate.initialize(obj);
		return obj;
	}


	public Long save (eflow.model.definition.impl.ActivityAnnexImpl activityAnnexImpl)
					throws HibernateException {
		// The cast assumes the generated identifier is a Long, which matches the entity's Long id.
		return (Long) super.save(activityAnnexImpl);
	}

	public Long save (eflow.model.definition.impl.ActivityAnnexImpl activityAnnexImpl, Session s)
					throws HibernateException {
		return (Long) super.save(activityAnnexImpl, s);
	}

	public void saveOrUpdate (eflow.model.definition.impl.ActivityAnnexImpl activityAnnexImpl)
					throws HibernateException {
		super.saveOrUpdate(activityAnnexImpl);
	}

	public void saveOrUpdate (eflow.model.definition.impl.ActivityAnnexImpl activityAnnexImpl, Session s)
					throws HibernateException {
		super.saveOrUpdate(activityAnnexImpl, s);
	}

	public void update (eflow.model.definition.impl.ActivityAnnexImpl activityAnnexImpl)
					throws HibernateException {
		super.update(activityAnnexImpl);
	}

	public void update (eflow.model.definition.impl.ActivityAnnexImpl activityAnnexImpl, Session s)
					throws HibernateException {
		super.update(activityAnnexImpl, s);
	}

	public void delete (Long id)
					throws HibernateException {
		// The inherited delete works on an object, so the id is first turned into an instance
		// through load(key).
		super.delete(this.load(id));
	}

	public void delete (Long id, Session s)
					throws HibernateException {
		// Loading and deleting both run in the same session s.
		super.delete(this.load(id, s), s);
	}

	public void delete (eflow.model.definition.impl.ActivityAnnexImpl persistentInstance)
					throws HibernateException {
		super.delete(persistentInstance);
	}

	public void delete (eflow.model.definition.impl.ActivityAnnexImpl persistentInstance, Session s)
					throws HibernateException {
		super.delete(persistentInstance, s);
	}

	public void refresh (eflow.model.definition.impl.ActivityAnnexImpl persistentInstance, Session s)
					throws HibernateException {
		// Re-reads the instance's state in session s; there is no refresh without a session.
		super.refresh(persistentInstance,s);
	}

	public String getDefaultOrderProperty () {
		// Gives "name", a property of the entity, as the default ordering property.
		return "name";
	}

}
