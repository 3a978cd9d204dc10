package eflow.FormsFrameWork.model.base;

import eflow.FormsFrameWork.model.FormRegistro;
import eflow.FormsFrameWork.model.dao.FormRegistroDAO;
import eflow.FormsFrameWork.model.dao._RootDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

/**
 * DAO base for FormRegistro; getInstance hands out the concrete FormRegistroDAO.
 */
public abstract class BaseFormRegistroDAO extends _RootDAO {

	/**
	 * Public, so callers can replace the shared instance directly.
	 */
	public static FormRegistroDAO instance;

	/**
	 * Return a singleton of the DAO
	 */
	public static FormRegistroDAO getInstance() {
		// Built on the first call and reused on every later call.
		if (null == instance)
			instance = new FormRegistroDAO();
		return instance;
	}

	public Class getReferenceClass() {
		return eflow.FormsFrameWork.model.FormRegistro.class;
	}

	/**
	 * Default sort order; none is defined, so null is returned
	 */
	public Order getDefaultOrder() {
		return null;
	}

	/**
	 * Cast the object as a
	 * eflow.FormsFrameWork.model.FormRegistro
	 */
	public eflow.FormsFrameWork.model.FormRegistro cast(Object object) {
		return (eflow.FormsFrameWork.model.FormRegistro) object;
	}

	/**
	 * Return a persistent instance of
	 * eflow.FormsFrameWork.model.FormRegistro
	 * 
	 * @param key a value of type 'Long'
	 */
	public eflow.FormsFrameWork.model.FormRegistro get(long key) throws HibernateException {
		// Boxes the primitive key because the generic lookup takes the identifier as an object.
		return (eflow.FormsFrameWork.model.FormRegistro) super.get(getReferenceClass(), new Long(key));
	}

	/**
	 * Return a persistent instance of
	 * eflow.FormsFrameWork.model.FormRegistro
	 * 
	 * @param key a value of type 'Long'
	 */
	public eflow.FormsFrameWork.model.FormRegistro get(long key, Session session)
			throws HibernateException {
		return (eflow.FormsFrameWork.model.FormRegistro) super.get(getReferenceClass(), new Long(key),
				session);
	}

	/**
	 * Load the an instance of
	 * eflow.FormsFrameWork.model.FormRegistro using the
	 * provided Key
	 * 
	 * @param key a value of type 'Long'
	 */
	public eflow.FormsFrameWork.model.FormRegistro load(long key) throws HibernateException {
		return (eflow.FormsFrameWork.model.FormRegistro) super.load(getReferenceClass(), new Long(
				key));
	}

	/**
	 * Load the an instance of
	 * eflow.FormsFrameWork.model.FormRegistro using the
	 * provided Key
	 * 
	 * @param key a value of type 'Long'
	 */
	public eflow.FormsFrameWork.model.FormRegistro load(long key, Session session)
			throws HibernateException {
		return (eflow.FormsFrameWork.model.FormRegistro) super.load(getReferenceClass(), new Long(
				key), session);
	}

	/**
	 * Return a persistent instance of
	 * eflow.FormsFrameWork.model.FormRegistro by implicitly
	 * calling Hibernate.initialize(..) on the result
	 * 
	 * @param key a value of type 'Long'
	 */
	public eflow.FormsFrameWork.model.FormRegistro loadInitialize(long key, Session session)
			throws HibernateException {
		// load may hand back an uninitialized proxy.
		eflow.FormsFrameWork.model.FormRegistro obj = load(key, session);
		if (!Hibernate.isInitialized(obj)) {
			// Forces the fetch so the object is usable once the session closes.
			Hibernate.initialize(obj);
		}
		return obj;
	}

	/**
	 * Return all persistent valueObjects
	 */
	public List<eflow.FormsFrameWork.model.FormRegistro> findAll() throws HibernateException {
		return super.findAll();
	}

	/**
	 * Return persistent valueObjects sorted by the given order
	 */
	public List<eflow.FormsFrameWork.model.FormRegistro> findAll(Order defaultOrder)
			throws HibernateException {
		return super.findAll(defaultOrder);
	}

	/**
	 * Return persistent valueObjects sorted by the given order
	 */
	public List<eflow.FormsFrameWork.model.FormRegistro> findAll(Session session, Order defaultOrder)
			throws HibernateException {
		return super.findAll(session, defaultOrder);
	}

	/**
	 * Save the object to the database
	 */
	public Long save(FormRegistro formRegistro) throws HibernateException {
		// The cast assumes the identifier is a Long; any other id type throws ClassCastException.
		return (Long) super.save(formRegistro);
	}

	/**
	 * Save the object to the database using a particular session
	 */
	public Long save(FormRegistro formRegistro, Session session) throws HibernateException {
		return (Long) super.save((Object) formRegistro, session);
	}

	/**
	 * Save or update object to the database
	 */
	public void saveOrUpdate(FormRegistro formRegistro) throws HibernateException {
		super.saveOrUpdate((Object) formRegistro);
	}

	/**
	 * Save or update the object to the database using a particular session
	 */
	public void saveOrUpdate(FormRegistro formRegistro, Session session)
			throws HibernateException {
		super.saveOrUpdate((Object) formRegistro, session);
	}

	/**
	 * Update object to the database
	 */
	public void update(FormRegistro formRegistro) throws HibernateException {
		super.update((Object) formRegistro);
	}

	/**
	 * Update the object to the database using a particular session
	 */
	public void update(FormRegistro formRegistro, Session session)
			throws HibernateException {
		super.update((Object) formRegistro, session);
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
	public void delete(FormRegistro formRegistro) throws HibernateException {
		super.delete((Object) formRegistro);
	}

	/**
	 * Delete the object from the database using a particular session
	 */
	public void delete(FormRegistro formRegistro, Session session) throws HibernateException {
		super.delete((Object) formRegistro, session);
	}

	public void refresh(FormRegistro formRegistro, Session session) throws HibernateException {
		// Uses the caller's session so the object is re-read where it is attached.
		super.refresh(formRegistro, session);
	}

}
