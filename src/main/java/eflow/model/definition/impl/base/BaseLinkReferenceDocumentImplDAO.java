/*
 * Data-access base for LinkReferenceDocumentImpl, built on _RootDAO. Each typed method forwards to
 * the same-named inherited generic method; load casts its result to LinkReferenceDocumentImpl
 * using getReferenceClass(), and save casts the identifier to Long. Every operation has one
 * overload that runs in a caller-supplied Session and one that uses the inherited form with no
 * session. One instance is shared through getInstance().
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.LinkReferenceDocumentImpl;
import eflow.model.definition.impl.dao.LinkReferenceDocumentImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

public abstract class BaseLinkReferenceDocumentImplDAO extends _RootDAO {
	/**
	 * Shared DAO reference; public, so it can also be assigned directly.
	 */
	public static LinkReferenceDocumentImplDAO instance;


	/**
	 * Creates the LinkReferenceDocumentImplDAO subclass on the first call; later calls return that
	 * same object.
	 */
	public static LinkReferenceDocumentImplDAO getInstance () {
		if (null == instance) instance = new LinkReferenceDocumentImplDAO();
		return instance;
	}

	@Override
	public Class getReferenceClass () {
		// The entity class handed to the inherited load, which keeps the casts in the typed load
		// methods consistent.
		return LinkReferenceDocumentImpl.class;
	}

	public eflow.model.definition.impl.LinkReferenceDocumentImpl load (Long key)
					throws HibernateException {
		return (eflow.model.definition.impl.LinkReferenceDocumentImpl) this.load(this.getReferenceClass(), key);
	}

	public eflow.model.definition.impl.LinkReferenceDocumentImpl load (Long key, Session s)
					throws HibernateException {
		// Runs the lookup in the caller's session s.
		return (eflow.model.definition.impl.LinkReferenceDocumentImpl) this.load(this.getReferenceClass(), key, s);
	}

	public eflow.model.definition.impl.LinkReferenceDocumentImpl loadInitialize (Long key, Session s)
					throws HibernateException {
		eflow.model.definition.impl.LinkReferenceDocumentImpl obj = this.load(key, s);
		// If the result is a lazy proxy that has not been filled yet, it is loaded now, while s is
		// open.
		if (!Hibernate.isInitialized(obj)) Hibernate.initialize(obj);
		return obj;
	}


	public Long save (eflow.model.definition.impl.LinkReferenceDocumentImpl linkReferenceDocumentImpl)
					throws HibernateException {
		// Casting the returned identifier assumes the entity's id type is Long.
		return (Long) super.save(linkReferenceDocumentImpl);
	}

	public Long save (eflow.model.definition.impl.LinkReferenceDocumentImpl linkReferenceDocumentImpl, Session s)
					throws HibernateException {
		return (Long) super.save(linkReferenceDocumentImpl, s);
	}

	public void saveOrUpdate (eflow.model.definition.impl.LinkReferenceDocumentImpl linkReferenceDocumentImpl)
					throws HibernateException {
		super.saveOrUpdate(linkReferenceDocumentImpl);
	}

	public void saveOrUpdate (eflow.model.definition.impl.LinkReferenceDocumentImpl linkReferenceDocumentImpl, Session s)
					throws HibernateException {
		// Saves or updates the instance inside the given session.
		super.saveOrUpdate(linkReferenceDocumentImpl, s);
	}

	public void update (eflow.model.definition.impl.LinkReferenceDocumentImpl linkReferenceDocumentImpl)
					throws HibernateException {
		super.update(linkReferenceDocumentImpl);
	}

	public void update (eflow.model.definition.impl.LinkReferenceDocumentImpl linkReferenceDocumentImpl, Session s)
					throws HibernateException {
		super.update(linkReferenceDocumentImpl, s);
	}

	public void delete (Long id)
					throws HibernateException {
		// The inherited delete takes an object, so the id is first loaded through load(key).
		super.delete(this.load(id));
	}

	public void delete (Long id, Session s)
					throws HibernateException {
		// The load and the delete share session s.
		super.delete(this.load(id, s), s);
	}

	public void delete (eflow.model.definition.impl.LinkReferenceDocumentImpl persistentInstance)
					throws HibernateException {
		super.delete(persistentInstance);
	}

	public void delete (eflow.model.definition.impl.LinkReferenceDocumentImpl persistentInstance, Session s)
					throws HibernateException {
		super.delete(persistentInstance, s);
	}

	public void refresh (eflow.model.definition.impl.LinkReferenceDocumentImpl persistentInstance, Session s)
					throws HibernateException {
		// Reloads the instance's state in session s; refresh is only offered with a session.
		super.refresh(persistentInstance,s);
	}

	public String getDefaultOrderProperty () {
		// Returns null, so no default ordering property is named for this entity.
		return null;
	}

}
