/*
 * Data access for PlanosAcao records, built on Hibernate. Each method fixes the entity type, boxes
 * a long key into a Long and passes the work to the generic Object-based methods inherited from
 * _RootDAO, then casts the result back. getInstance creates one PlanosAcaoDAO lazily and keeps it
 * in a static field. Most operations come in pairs, one with an explicit Session and one without;
 * loadInitialize and refresh exist only in the Session form.
 */
package eflow.FormsFrameWork.forms.nConf.base;

import eflow.FormsFrameWork.forms.nConf.PlanosAcao;
import eflow.FormsFrameWork.forms.nConf.dao.PlanosAcaoDAO;
import eflow.FormsFrameWork.forms.nConf.dao._RootDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

public abstract class BasePlanosAcaoDAO extends _RootDAO {
	// Constructor
	public BasePlanosAcaoDAO () { }
	
	// Static methods
	public static PlanosAcaoDAO getInstance() {
		// The DAO is built on the first call and reused after that. The field is public, so any
		// code that assigns it changes what later calls return.
		if (instance == null) instance = new PlanosAcaoDAO();
		return instance;
	}
	
	public static PlanosAcaoDAO instance;
	
	// Internal cache	
	static Class cachedClass;
	
	// Returns the Hibernate persistent class modeled 
	public Class getReferenceClass () {
		// Every typed lookup below passes this class to the inherited methods, so keys are treated
		// as PlanosAcao identifiers.
		return eflow.FormsFrameWork.forms.nConf.PlanosAcao.class;
	}
	
	// Default implementation of default orderer
	public Order getDefaultOrder () {
		// No Order is supplied here, so callers who want sorted results must pass their own Order
		// to findAll.
		return null;
	}
	

	
	// Cast argument as persistent class
	public PlanosAcao cast (Object object) {
		return (PlanosAcao)object;
	}

	// Load instance		
	public PlanosAcao get (long key)
		throws HibernateException {
		// The inherited lookup takes an object key, so the long is boxed first; key 7 becomes Long
		// 7.
		return (PlanosAcao)get(getReferenceClass(), new Long(key));
	}
	
	public PlanosAcao get (long key, Session s)
		throws HibernateException {
		return (PlanosAcao)get(getReferenceClass(), new Long(key), s);
	}
	
	public PlanosAcao load (long key)
		throws HibernateException {
		return (PlanosAcao)load(getReferenceClass(), new Long(key));
	}
	
	public PlanosAcao load (long key, Session s)
		throws HibernateException {
		return (PlanosAcao)load(getReferenceClass(), new Long(key), s);
	}
	
	public PlanosAcao loadInitialize (long key, Session s) 
		throws HibernateException {
		// load may return a proxy whose state has not been read yet. Hibernate.initialize then
		// fills it through s, which must still be open.
		PlanosAcao obj = load(key, s);
		if(!Hibernate.isInitialized(obj)) {
			Hibernate.initialize(obj);
		}
		return obj;
	}
	
	// Find all instances
	public List<PlanosAcao> findAll ()
		throws HibernateException {
		return super.findAll();
	}
	
	public List<PlanosAcao> findAll (Order defaultOrder)
		throws HibernateException {
		return super.findAll(defaultOrder);
	}
	
	public List<PlanosAcao> findAll (Session s, Order defaultOrder)
		throws HibernateException {
		return super.findAll(s, defaultOrder);
	}

	

	
	// Save instance
	public Long save (PlanosAcao planosAcao)
		throws HibernateException {
		// The cast requires the generated identifier to be a Long; any other identifier type
		// throws ClassCastException.
		return (Long)super.save(planosAcao);
	}
	
	public Long save (PlanosAcao planosAcao, Session s)
		throws HibernateException {
		// The cast to Object picks the inherited overload. Without it, overload resolution would
		// choose this same method and it would recurse without end.
		return (Long)save((Object)planosAcao, s);
	}
	
	public void saveOrUpdate (PlanosAcao planosAcao)
		throws HibernateException {
		saveOrUpdate((Object)planosAcao);
	}
	
	public void saveOrUpdate (PlanosAcao planosAcao, Session s)
		throws HibernateException {
		saveOrUpdate((Object)planosAcao, s);
	}
	
	public void update (PlanosAcao planosAcao)
		throws HibernateException {
		update((Object)planosAcao);
	}
	
	public void update (PlanosAcao planosAcao, Session s) 
		throws HibernateException {
		update((Object)planosAcao, s);
	}
	
	public void delete (long id)
		throws HibernateException {
		// The record is loaded by id first, so the inherited delete receives an entity object and
		// not a bare key.
		delete((Object)load(id));
	}
	
	public void delete (long id, Session s)
		throws HibernateException {
		delete((Object)load(id, s), s);
	}

	public void delete (PlanosAcao planosAcao)
		throws HibernateException {
		delete((Object)planosAcao);
	}
	
	public void delete (PlanosAcao planosAcao, Session s)
		throws HibernateException {
		delete((Object)planosAcao, s);
	}
	
	public void refresh (PlanosAcao planosAcao, Session s)
		throws HibernateException {
		refresh((Object)planosAcao, s);
	}

	
}
