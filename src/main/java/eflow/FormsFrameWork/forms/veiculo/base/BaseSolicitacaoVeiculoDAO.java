/*
 * Data access for SolicitacaoVeiculo records through Hibernate. Every typed method narrows the
 * generic Object-based operations of _RootDAO to this entity: it boxes long keys into Long,
 * selects the reference class and casts results back. getInstance keeps one lazily created
 * SolicitacaoVeiculoDAO in a public static field. Callers choose between overloads that take a
 * Session they manage themselves and overloads that leave the session to the inherited code.
 */
package eflow.FormsFrameWork.forms.veiculo.base;

import eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo;
import eflow.FormsFrameWork.forms.veiculo.dao.SolicitacaoVeiculoDAO;
import eflow.FormsFrameWork.forms.veiculo.dao._RootDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Order;

public abstract class BaseSolicitacaoVeiculoDAO extends _RootDAO {
	// Constructor
	public BaseSolicitacaoVeiculoDAO () { }
	
	// Static methods
	public static SolicitacaoVeiculoDAO getInstance() {
		// No instance exists until the first call; every later call returns that same object
		// unless the public field is reassigned.
		if (instance == null) instance = new SolicitacaoVeiculoDAO();
		return instance;
	}
	
	public static SolicitacaoVeiculoDAO instance;
	
	// Internal cache	
	static Class cachedClass;
	
	// Returns the Hibernate persistent class modeled 
	public Class getReferenceClass () {
		// Fixes the entity type for all key-based lookups below, so a key is always looked up as a
		// SolicitacaoVeiculo identifier.
		return eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo.class;
	}
	
	// Default implementation of default orderer
	public Order getDefaultOrder () {
		// Returns null, so this DAO provides no ordering of its own; pass an Order to findAll for
		// sorted results.
		return null;
	}
	

	
	// Cast argument as persistent class
	public SolicitacaoVeiculo cast (Object object) {
		return (SolicitacaoVeiculo)object;
	}

	// Load instance		
	public SolicitacaoVeiculo get (long key)
		throws HibernateException {
		// Boxes the primitive key because the inherited lookup takes an object key; key 42 is
		// looked up as Long 42 in the reference class.
		return (SolicitacaoVeiculo)get(getReferenceClass(), new Long(key));
	}
	
	public SolicitacaoVeiculo get (long key, Session s)
		throws HibernateException {
		return (SolicitacaoVeiculo)get(getReferenceClass(), new Long(key), s);
	}
	
	public SolicitacaoVeiculo load (long key)
		throws HibernateException {
		return (SolicitacaoVeiculo)load(getReferenceClass(), new Long(key));
	}
	
	public SolicitacaoVeiculo load (long key, Session s)
		throws HibernateException {
		return (SolicitacaoVeiculo)load(getReferenceClass(), new Long(key), s);
	}
	
	public SolicitacaoVeiculo loadInitialize (long key, Session s) 
		throws HibernateException {
		// The Session overload is used so that the proxy and its later initialization share the
		// session s.
		SolicitacaoVeiculo obj = load(key, s);
		if(!Hibernate.isInitialized(obj)) {
			// Forces a not-yet-loaded proxy to read its state now, while s is open, so the caller
			// can use it after the session closes.
			Hibernate.initialize(obj);
		}
		return obj;
	}
	
	// Find all instances
	public List<SolicitacaoVeiculo> findAll ()
		throws HibernateException {
		// Narrows the inherited list to SolicitacaoVeiculo elements; the elements themselves are
		// not checked here.
		return super.findAll();
	}
	
	public List<SolicitacaoVeiculo> findAll (Order defaultOrder)
		throws HibernateException {
		return super.findAll(defaultOrder);
	}
	
	public List<SolicitacaoVeiculo> findAll (Session s, Order defaultOrder)
		throws HibernateException {
		return super.findAll(s, defaultOrder);
	}

	

	
	// Save instance
	public Long save (SolicitacaoVeiculo solicitacaoVeiculo)
		throws HibernateException {
		// Assumes the generated identifier is a Long; any other identifier type fails the cast
		// with ClassCastException.
		return (Long)super.save(solicitacaoVeiculo);
	}
	
	public Long save (SolicitacaoVeiculo solicitacaoVeiculo, Session s)
		throws HibernateException {
		// Casting to Object sends the call to the inherited overload; without the cast, this
		// method would call itself forever.
		return (Long)save((Object)solicitacaoVeiculo, s);
	}
	
	public void saveOrUpdate (SolicitacaoVeiculo solicitacaoVeiculo)
		throws HibernateException {
		saveOrUpdate((Object)solicitacaoVeiculo);
	}
	
	public void saveOrUpdate (SolicitacaoVeiculo solicitacaoVeiculo, Session s)
		throws HibernateException {
		saveOrUpdate((Object)solicitacaoVeiculo, s);
	}
	
	public void update (SolicitacaoVeiculo solicitacaoVeiculo)
		throws HibernateException {
		update((Object)solicitacaoVeiculo);
	}
	
	public void update (SolicitacaoVeiculo solicitacaoVeiculo, Session s) 
		throws HibernateException {
		update((Object)solicitacaoVeiculo, s);
	}
	
	public void delete (long id)
		throws HibernateException {
		// Loads the record first, so the inherited delete receives the entity object for that id.
		delete((Object)load(id));
	}
	
	public void delete (long id, Session s)
		throws HibernateException {
		// The same session s both loads and deletes the record, so the delete works on the object
		// that s has just loaded.
		delete((Object)load(id, s), s);
	}

	public void delete (SolicitacaoVeiculo solicitacaoVeiculo)
		throws HibernateException {
		delete((Object)solicitacaoVeiculo);
	}
	
	public void delete (SolicitacaoVeiculo solicitacaoVeiculo, Session s)
		throws HibernateException {
		delete((Object)solicitacaoVeiculo, s);
	}
	
	public void refresh (SolicitacaoVeiculo solicitacaoVeiculo, Session s)
		throws HibernateException {
		refresh((Object)solicitacaoVeiculo, s);
	}

	
}
