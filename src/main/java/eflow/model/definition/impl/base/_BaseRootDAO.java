package eflow.model.definition.impl.base;

import java.io.Serializable;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.expression.Order;

import org.jbpm.JbpmServiceFactory;
import org.jbpm.impl.DefaultServiceFactory;
import org.jbpm.persistence.hibernate.HibernateSession;

/**
 * Root of the DAOs of this package. Works on the SessionFactory of the services (the one that
 * JbpmConfiguration builds); a method given no Session opens one, commits and closes it.
 */
public abstract class _BaseRootDAO {

	public _BaseRootDAO () {
	}

	public abstract Class getReferenceClass ();

	/**
	 * The order findAll() uses; none by default.
	 */
	public Order getDefaultOrder () {
		return null;
	}

	/**
	 * A new Session of the services' SessionFactory.
	 */
	protected Session getSession () throws HibernateException {
		DefaultServiceFactory serviceFactory = (DefaultServiceFactory) JbpmServiceFactory.getInstance();
		HibernateSession persistenceSession = (HibernateSession) serviceFactory.getJbpmConfiguration()
				.getPersistenceSessionFactory().openPersistenceSession();
		return persistenceSession.getHibernateSession();
	}

	protected void closeSession (Session s) throws HibernateException {
		s.close();
	}

	public List findAll () throws HibernateException {
		return findAll(getDefaultOrder());
	}

	public List findAll (Order order) throws HibernateException {
		Session s = getSession();
		try {
			return findAll(s, order);
		} finally {
			closeSession(s);
		}
	}

	public List findAll (Session s, Order order) throws HibernateException {
		Criteria criteria = s.createCriteria(getReferenceClass());
		if (null != order) criteria.addOrder(order);
		return criteria.list();
	}

	public Object get (Class refClass, Serializable key) throws HibernateException {
		Session s = getSession();
		try {
			return get(refClass, key, s);
		} finally {
			closeSession(s);
		}
	}

	public Object get (Class refClass, Serializable key, Session s) throws HibernateException {
		return s.get(refClass, key);
	}

	public Object load (Class refClass, Serializable key) throws HibernateException {
		Session s = getSession();
		try {
			return load(refClass, key, s);
		} finally {
			closeSession(s);
		}
	}

	public Object load (Class refClass, Serializable key, Session s) throws HibernateException {
		return s.load(refClass, key);
	}

	public Serializable save (Object obj) throws HibernateException {
		Session s = getSession();
		try {
			Transaction t = s.beginTransaction();
			Serializable id = save(obj, s);
			t.commit();
			return id;
		} finally {
			closeSession(s);
		}
	}

	public Serializable save (Object obj, Session s) throws HibernateException {
		return s.save(obj);
	}

	public void saveOrUpdate (Object obj) throws HibernateException {
		Session s = getSession();
		try {
			Transaction t = s.beginTransaction();
			saveOrUpdate(obj, s);
			t.commit();
		} finally {
			closeSession(s);
		}
	}

	public void saveOrUpdate (Object obj, Session s) throws HibernateException {
		s.saveOrUpdate(obj);
	}

	public void update (Object obj) throws HibernateException {
		Session s = getSession();
		try {
			Transaction t = s.beginTransaction();
			update(obj, s);
			t.commit();
		} finally {
			closeSession(s);
		}
	}

	public void update (Object obj, Session s) throws HibernateException {
		s.update(obj);
	}

	public void delete (Object obj) throws HibernateException {
		Session s = getSession();
		try {
			Transaction t = s.beginTransaction();
			delete(obj, s);
			t.commit();
		} finally {
			closeSession(s);
		}
	}

	public void delete (Object obj, Session s) throws HibernateException {
		s.delete(obj);
	}

	public void refresh (Object obj, Session s) throws HibernateException {
		s.refresh(obj);
	}
}
