/*
 * Data-access base for AnnexReferenceDocumentImpl, built on _RootDAO. Every typed method forwards
 * to the matching inherited generic method, and load casts the result to
 * AnnexReferenceDocumentImpl using getReferenceClass(). Each operation comes in two forms: one
 * runs in a Session the caller passes, the other uses the inherited form with no session. A single
 * shared instance is created lazily by getInstance().
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.AnnexReferenceDocumentImpl;
import eflow.model.definition.impl.dao.AnnexReferenceDocumentImplDAO;
import eflow.model.definition.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

public abstract class BaseAnnexReferenceDocumentImplDAO extends _RootDAO {
	/**
	 * Shared DAO; public, so code can also read or set it directly.
	 */
	public static AnnexReferenceDocumentImplDAO instance;


	/**
	 * Creates the AnnexReferenceDocumentImplDAO subclass the first time it is called; every later
	 * call returns the same object.
	 */
	public static AnnexReferenceDocumentImplDAO getInstance () {
		if (null == instance) instance = new AnnexReferenceDocumentImplDAO();
		return instance;
	}

	@Override
	public Class getReferenceClass () {
		// The entity class passed to the inherited load, so the casts in the typed load methods
		// match what is loaded.
		return AnnexReferenceDocumentImpl.class;
	}

	public eflow.model.definition.impl.AnnexReferenceDocumentImpl load (Long key)
					throws HibernateException {
		return (eflow.model.definition.impl.AnnexReferenceDocumentImpl) this.load(this.getReferenceClass(), key);
	}

	public eflow.model.definition.impl.AnnexReferenceDocumentImpl load (Long key, Session s)
					throws HibernateException {
		// The lookup runs in the caller's session s instead of the session the sessionless
		// overload uses.
		return (eflow.model.definition.impl.AnnexReferenceDocumentImpl) this.load(this.getReferenceClass(), key, s);
	}

	public eflow.model.definition.impl.AnnexReferenceDocumentImpl loadInitialize (Long key, Session s)
					throws HibernateException {
		eflow.model.definition.impl.AnnexReferenceDocumentImpl obj = this.load(key, s);
		// Forces a lazy proxy to load its state now, while s is open; an object that is already
		// initialized is returned as is.
		if (!Hibernate.isInitialized(obj)) Hibernate.initialize(obj);
		return obj;
	}


	public Long save (eflow.model.definition.impl.AnnexReferenceDocumentImpl annexReferenceDocumentImpl)
					throws HibernateException {
		// The Long cast relies on the entity's identifier type being Long.
		return (Long) super.save(annexReferenceDocumentImpl);
	}

	public Long save (eflow.model.definition.impl.AnnexReferenceDocumentImpl annexReferenceDocumentImpl, Session s)
					throws HibernateException {
		return (Long) super.save(annexReferenceDocumentImpl, s);
	}

	public void saveOrUpdate (eflow.model.definition.impl.AnnexReferenceDocumentImpl annexReferenceDocumentImpl)
					throws HibernateException {
		super.saveOrUpdate(annexReferenceDocumentImpl);
	}

	public void saveOrUpdate (eflow.model.definition.impl.AnnexReferenceDocumentImpl annexReferenceDocumentImpl, Session s)
					throws HibernateException {
		// Forwards to the inherited saveOrUpdate inside the given session.
		super.saveOrUpdate(annexReferenceDocumentImpl, s);
	}

	public void update (eflow.model.definition.impl.AnnexReferenceDocumentImpl annexReferenceDocumentImpl)
					throws HibernateException {
		super.update(annexReferenceDocumentImpl);
	}

	public void update (eflow.model.definition.impl.AnnexReferenceDocumentImpl annexReferenceDocumentImpl, Session s)
					throws HibernateException {
		super.update(annexReferenceDocumentImpl, s);
	}

	public void delete (Long id)
					throws HibernateException {
		// The id is resolved to an instance with load(key) first, because the inherited delete
		// takes an object.
		super.delete(this.load(id));
	}

	public void delete (Long id, Session s)
					throws HibernateException {
		// Loading and deleting both use session s, so the instance being deleted belongs to that
		// session.
		super.delete(this.load(id, s), s);
	}

	public void delete (eflow.model.definition.impl.AnnexReferenceDocumentImpl persistentInstance)
					throws HibernateException {
		super.delete(persistentInstance);
	}

	public void delete (eflow.model.definition.impl.AnnexReferenceDocumentImpl persistentInstance, Session s)
					throws HibernateException {
		super.delete(persistentInstance, s);
	}

	public void refresh (eflow.model.definition.impl.AnnexReferenceDocumentImpl persistentInstance, Session s)
					throws HibernateException {
		// Reloads the instance's state in session s; refresh is only offered in the session form.
		super.refresh(persistentInstance,s);
	}

	public String getDefaultOrderProperty () {
		// Returns null, so this DAO names no default ordering property.
		return null;
	}

}
