package eflow.FormsFrameWork.model.base;

import eflow.FormsFrameWork.model.StatusCampo;
import eflow.FormsFrameWork.model.dao.StatusCampoDAO;
import eflow.FormsFrameWork.model.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

/**
 * DAO base for StatusCampo; getInstance hands out the concrete StatusCampoDAO.
 */
public abstract class BaseStatusCampoDAO extends _RootDAO {

	/**
	 * Public, so callers can replace the shared instance directly.
	 */
	public static StatusCampoDAO instance;

	/**
	 * Return a singleton of the DAO
	 */
	public static StatusCampoDAO getInstance() {
		// Built on the first call and reused on every later call.
		if (null == instance)
			instance = new StatusCampoDAO();
		return instance;
	}

	public Class getReferenceClass() {
		return eflow.FormsFrameWork.model.StatusCampo.class;
	}

	/**
	 * Default sort property; none is defined, so null is returned
	 */
	public String getDefaultOrderProperty() {
		return null;
	}

	/**
	 * Return a persistent instance of
	 * eflow.FormsFrameWork.model.StatusCampo
	 * 
	 * @param key a value of type 'Long'
	 */
	public eflow.FormsFrameWork.model.StatusCampo load(long key) throws HibernateException {
		// Boxes the primitive key because the generic lookup takes the identifier as an object.
		return (eflow.FormsFrameWork.model.StatusCampo) super.load(getReferenceClass(), new Long(
				key));
	}

	/**
	 * Return a persistent instance of
	 * eflow.FormsFrameWork.model.StatusCampo
	 * 
	 * @param key a value of type 'Long'
	 */
	public eflow.FormsFrameWork.model.StatusCampo load(long key, Session session)
			throws HibernateException {
		return (eflow.FormsFrameWork.model.StatusCampo) super.load(getReferenceClass(), new Long(
				key), session);
	}

	/**
	 * Return a persistent instance of
	 * eflow.FormsFrameWork.model.StatusCampo by implicitly
	 * calling Hibernate.initialize(..) on the result
	 * 
	 * @param key a value of type 'Long'
	 */
	public eflow.FormsFrameWork.model.StatusCampo loadInitialize(long key, Session session)
			throws HibernateException {
		// load may hand back an uninitialized proxy.
		eflow.FormsFrameWork.model.StatusCampo obj = load(key, session);
		if (!Hibernate.isInitialized(obj)) {
			// Forces the fetch so the object is usable once the session closes.
			Hibernate.initialize(obj);
		}
		return obj;
	}

	/**
	 * Save the object to the database
	 */
	public Long save(StatusCampo statusCampo) throws HibernateException {
		// The cast assumes the identifier is a Long; any other id type throws ClassCastException.
		return (Long) super.save(statusCampo);
	}

	/**
	 * Save the object to the database using a particular session
	 */
	public Long save(StatusCampo statusCampo, Session session) throws HibernateException {
		return (Long) super.save((Object) statusCampo, session);
	}

	/**
	 * Save or update object to the database
	 */
	public void saveOrUpdate(StatusCampo statusCampo) throws HibernateException {
		super.saveOrUpdate((Object) statusCampo);
	}

	/**
	 * Save or update the object to the database using a particular session
	 */
	public void saveOrUpdate(StatusCampo statusCampo, Session session)
			throws HibernateException {
		super.saveOrUpdate((Object) statusCampo, session);
	}

	/**
	 * Update object to the database
	 */
	public void update(StatusCampo statusCampo) throws HibernateException {
		super.update((Object) statusCampo);
	}

	/**
	 * Update the object to the database using a particular session
	 */
	public void update(StatusCampo statusCampo, Session session)
			throws HibernateException {
		super.update((Object) statusCampo, session);
	}

	/**
	 * Delete the object by ID from the database
	 */
	public void delete(long id) throws HibernateException {
		// Loads by id first because delete needs the entity instance, not the key.
		super.delete((Object) load(id));
	}

	/**
	 * Delete the object by ID from the database using a particular session
	 */
	public void delete(long id, Session session) throws HibernateException {
		// Load and delete share the caller's session, so the instance deleted belongs to that
		// session.
		super.delete((Object) load(id, session), session);
	}

	/**
	 * Delete the object from the database
	 */
	public void delete(StatusCampo statusCampo) throws HibernateException {
		super.delete((Object) statusCampo);
	}

	/**
	 * Delete the object from the database using a particular session
	 */
	public void delete(StatusCampo statusCampo, Session session) throws HibernateException {
		super.delete((Object) statusCampo, session);
	}

	public void refresh(StatusCampo statusCampo, Session session) throws HibernateException {
		// Uses the caller's session so the object is re-read where it is attached.
		super.refresh(statusCampo, session);
	}

}
