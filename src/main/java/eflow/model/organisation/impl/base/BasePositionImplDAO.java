/*
 * Typed wrapper over the generic methods inherited from _RootDAO for PositionImpl. Each load
 * passes getReferenceClass and casts the result, and each save returns the generated id as a Long.
 * The other writes forward the object, optionally with a caller's Session. One shared
 * PositionImplDAO is reached through getInstance.
 */
package eflow.model.organisation.impl.base;

import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.dao.PositionImplDAO;
import eflow.model.organisation.impl.dao._RootDAO;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

public abstract class BasePositionImplDAO
	extends _RootDAO
{

	/**
	 * Created on the first getInstance call; because the field is public, code can also replace it
	 * directly.
	 */
	public static PositionImplDAO instance;
	static Class cachedClass;

	public static PositionImplDAO getInstance () {
		if (null == instance) instance = new PositionImplDAO();
		return instance;
	}

	@Override
	public Class getReferenceClass ()
	{
		return PositionImpl.class;
	}


	public PositionImpl load(Long id)
		throws HibernateException
	{
		// The cast holds because getReferenceClass returns PositionImpl.class.
		return (PositionImpl) load(getReferenceClass(), id);
	}

	public PositionImpl load(
	    Long id,
	    Session s)
	    throws HibernateException
	{
		return (PositionImpl) load(getReferenceClass(), id, s);
	}

	/**
	 * Load an instance of PositionImpl from the database and make sure it is initialized.
	 */
	public PositionImpl loadInitialize (
	    Long id,
	    Session s)
	    throws HibernateException
	{
		// Hibernate.initialize forces a lazy proxy to fetch its state, so fields can be read after
		// the session closes; the isInitialized check skips objects that are already loaded.
		PositionImpl obj = load(id, s);
		if (!Hibernate.isInitialized(obj)) {
			Hibernate.initialize(obj);
		}
		return obj;
	}

	/* Generic methods */

	public Long save(PositionImpl positionImpl)
		throws HibernateException
	{
		// The cast to Long matches the Long id type of BasePositionImpl.
		return (Long) super.save(positionImpl);
	}

	public Long save(
	    PositionImpl positionImpl,
	    Session s)
	    throws HibernateException
	{
		return (Long) super.save(positionImpl, s);
	}

	public void saveOrUpdate(PositionImpl positionImpl)
		throws HibernateException
	{
		super.saveOrUpdate(positionImpl);
	}

	public void saveOrUpdate(
	    PositionImpl positionImpl,
	    Session s)
	    throws HibernateException
	{
		super.saveOrUpdate(positionImpl, s);
	}
	
	public void update(PositionImpl positionImpl)
		throws HibernateException
	{
		super.update(positionImpl);
	}
	
	public void update(
	    PositionImpl positionImpl,
	    Session s)
	    throws HibernateException
	{
		super.update(positionImpl, s);
	}

	public void delete(Long id)
		throws HibernateException
	{
		// The inherited delete takes an object, so the id is loaded first and that instance is
		// deleted.
		super.delete(load(id));
	}

	public void delete(
	    Long id,
	    Session s)
	    throws HibernateException
	{
		// Loads and deletes in the same caller session.
		super.delete(load(id, s), s);
	}

	public void delete(PositionImpl positionImpl)
		throws HibernateException
	{
		super.delete(positionImpl);
	}

	public void delete(
	    PositionImpl positionImpl,
	    Session s)
	    throws HibernateException
	{
		super.delete(positionImpl, s);
	}
	public void refresh(
		 PositionImpl positionImpl,
	    Session s)
	    throws HibernateException
	{
		super.refresh( positionImpl, s);
	}

	public String getDefaultOrderProperty ()
	{
		// Same property name as BasePositionImpl.PROP_NAME.
		return "name";
	}


}
