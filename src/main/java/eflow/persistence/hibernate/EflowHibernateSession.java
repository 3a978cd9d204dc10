/*
 * Extends the jBPM Hibernate session with read-only HQL lookups over the eflow organisation,
 * process-definition, log, form and vehicle-request tables. Each lookup keeps its query as a
 * private static string placed just before the public method that runs it. Every method runs its
 * query through the inherited Hibernate 2 session, binding positional arguments as parallel Object
 * and Type arrays, and turns a HibernateException into a jBPM PersistenceException with a fixed
 * message. Most latest-definition finders share one filter: a definition is kept only if its
 * version equals the highest version among all definitions of the same name, and it is also
 * limited to the user's company and to a status test. No method here opens, closes or commits
 * anything; the session's life is handled by whoever builds this object.
 */
package eflow.persistence.hibernate;

import eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.model.definition.impl.ReferenceDocumentImpl;
import eflow.model.user.impl.UserImpl;
import eflow.persistence.EflowPersistenceSession;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.type.Type;

import org.apache.commons.validator.GenericValidator;
import org.jbpm.PersistenceException;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.persistence.FileMgr;
import org.jbpm.persistence.hibernate.HibernateSession;

/**
 * Declares no fields of its own; every query runs on the session field inherited from
 * HibernateSession, so each finder can work only while that session is open.
 */
public class EflowHibernateSession extends HibernateSession
	implements EflowPersistenceSession {
	/**
	 * Passes the Hibernate session, the file-root manager and the transaction flag unchanged to
	 * the jBPM superclass; nothing eflow-specific is set up here.
	 */
	public EflowHibernateSession(final Session session, final FileMgr fileRootLocations, final boolean useTransactions) {
		super(session, fileRootLocations, useTransactions);
	}

	/**
	 * Hands an existing jBPM HibernateSession to the superclass constructor, so these eflow
	 * finders can be layered over a session created elsewhere; what is carried over is decided by
	 * that constructor.
	 */
	public EflowHibernateSession(final HibernateSession hibernateSession) {
		super(hibernateSession);
	}

	/**
	 * Selects every CompanyImpl row with no filter and no ordering; the other findAll queries
	 * below follow the same unfiltered pattern for their own entity.
	 */
	private static final String allCompanyQuery =
		"select c from c in class eflow.model.organisation.impl.CompanyImpl";

	/**
	 * Returns the list produced by the session as it is. The null initial value is never returned
	 * on failure, because the catch block always throws.
	 */
	public List findAllCompany() {
		List company = null;
		try {
			company = session.find(allCompanyQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all company", e);
		}
		return company;
	}


	/**
	 * Unfiltered, unordered select of every ProcessTypeImpl.
	 */
	private static final String allProcessTypeQuery =
		"select c from c in class eflow.model.definition.impl.ProcessTypeImpl";

	public List findAllProcessType() {
		List processType = null;
		try {
			processType = session.find(allProcessTypeQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all processType", e);
		}
		return processType;
	}

	/**
	 * Unfiltered, unordered select of every ProcessStatusImpl.
	 */
	private static final String allProcessStatusQuery =
		"select c from c in class eflow.model.definition.impl.ProcessStatusImpl";

	public List findAllProcessStatus() {
		List processStatus = null;
		try {
			processStatus = session.find(allProcessStatusQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all processType", e);
		}
		return processStatus;
	}

	/**
	 * Unfiltered, unordered select of every AreaImpl.
	 */
	private static final String allArea =
		"select c from c in class eflow.model.organisation.impl.AreaImpl";

	public List findAllArea() {
		List list = null;
		try {
			list = session.find(allArea);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all area", e);
		}
		return list;
	}

	/**
	 * Newest non-removed definitions of one process type in the user's company. The correlated
	 * subquery takes the highest version over every definition with the same name, with no type or
	 * company filter, so a row survives only if it is the newest of its name overall. For example,
	 * with versions 1, 2 and 3 of a name, only version 3 can be returned, and only if it matches
	 * the type, company and status. The value of Definition.STATUS_REMOVED is concatenated into
	 * the text when the string is built.
	 */
	private static final String latestDefinitionByProcessTypeQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processType = ? "
                        +"and d.processGroup.company.id=?"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * The company id comes from us.getPosition().getArea().getCompany().getId(). A null user,
	 * position, area or company throws NullPointerException, and only HibernateException is caught
	 * here. The two ids are bound as LONG in placeholder order: process type first, then company.
	 */
	public List findLatestDefinitionByProcessType(final Long idProcessType,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessType,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionByProcessTypeQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of processtype "+idProcessType, e);
		}
		return list;
	}
        
        /**
         * Same as the plain process-type query plus version > 1. A name whose newest definition is
         * still version 1 drops out: versions 1 and 2 of a name yield version 2, while a name with
         * only version 1 yields nothing.
         */
        private static final String latestDefinitionRevisionByProcessTypeQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processType = ? "
                        +"and d.processGroup.company.id=?"
                        +"  and d.version > 1"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * The argument order and the company lookup are the same as in
	 * findLatestDefinitionByProcessType; only the query string differs.
	 */
	public List findLatestDefinitionRevisionByProcessType(final Long idProcessType,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessType,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionRevisionByProcessTypeQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of processtype "+idProcessType, e);
		}
		return list;
	}
        
        /**
         * Reverses the status test. It keeps the newest definition of each name whose status is
         * anything but Definition.STATUS_NORMAL, which includes removed definitions, for the given
         * process type and company.
         */
        private static final String latestDefinitionDisableByProcessTypeQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processType = ? "
                        +"and d.processGroup.company.id=?"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_NORMAL+" ";
        

	/**
	 * Uses the same two LONG arguments as the other process-type finders; a user without a company
	 * path fails with NullPointerException before any query runs.
	 */
	public List findLatestDefinitionDisableByProcessType(final Long idProcessType,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessType,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionDisableByProcessTypeQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of processtype "+idProcessType, e);
		}
		return list;
	}
        
        /**
         * Adds a process-status filter. The three placeholders are filled in the order process
         * type, process status, company.
         */
        private static final String latestDefinitionByProcessTypeAndStatusQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processType = ? "
			+ "  and d.processStatus = ? "
                        +" and d.processGroup.company.id=?"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * The array order type, status, company must follow the placeholders. Both ids are LONG, so
	 * swapping them would filter on the wrong columns without any error.
	 */
	public List findLatestDefinitionByProcessTypeAndStatus(final Long idProcessType,final Long idStatus,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessType,idStatus,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionByProcessTypeAndStatusQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition", e);
		}
		return list;
	}
        
        /**
         * Type-and-status variant limited to version > 1, so only names whose newest definition
         * has been revised at least once can match.
         */
        private static final String latestDefinitionRevisionByProcessTypeAndStatusQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processType = ? "
			+ "  and d.processStatus = ? "
                        +" and d.processGroup.company.id=?"
                        +"  and d.version > 1"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * Binds type, status and company as three LONG values, in the same order as the placeholders.
	 */
	public List findLatestDefinitionRevisionByProcessTypeAndStatus(final Long idProcessType,final Long idStatus,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessType,idStatus,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionRevisionByProcessTypeAndStatusQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition", e);
		}
		return list;
	}

        /**
         * Requiring version = 1 together with the max-version subquery keeps only names whose
         * newest definition is their first. For example, a name with versions 1 and 2 is excluded,
         * because its maximum is 2.
         */
        private static final String latestDefinitionNewByProcessTypeAndStatusQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processType = ? "
			+ "  and d.processStatus = ? "
                        +" and d.processGroup.company.id=?"
                        +"  and d.version = 1"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * Returns definitions that exist only as a first version and match the given type, status and
	 * user's company.
	 */
	public List findLatestDefinitionNewByProcessTypeAndStatus(final Long idProcessType,final Long idStatus,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessType,idStatus,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionNewByProcessTypeAndStatusQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition", e);
		}
		return list;
	}

		/**
		 * Type-and-status variant with the reversed status test: the newest definition of each
		 * name whose status differs from Definition.STATUS_NORMAL.
		 */
		private static final String latestDefinitionDisableByProcessTypeAndStatusQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processType = ? "
			+ "  and d.processStatus = ? "
                        +" and d.processGroup.company.id=?"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_NORMAL+" ";
        

	/**
	 * Argument order is type, status, company, all bound as LONG.
	 */
	public List findLatestDefinitionDisableByProcessTypeAndStatus(final Long idProcessType,final Long idStatus,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessType,idStatus,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionDisableByProcessTypeAndStatusQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition", e);
		}
		return list;
	}

        /**
         * Filters by process status and company only. It keeps the newest definition of each name
         * whose status differs from Definition.STATUS_NORMAL.
         */
        private static final String latestDefinitionDisableByProcessStatusQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processStatus = ? "
                        +"and d.processGroup.company.id=?"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_NORMAL+" ";
        

	/**
	 * Binds the status id and then the company id, both as LONG.
	 */
	public List findLatestDefinitionDisableByProcessStatus(final Long idProcessStatus,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessStatus,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionDisableByProcessStatusQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of processtype "+idProcessStatus, e);
		}
		return list;
	}
        
        /**
         * Newest non-removed definition of each name that has the given process status in the
         * user's company.
         */
        private static final String latestDefinitionByProcessStatusQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processStatus = ? "
                        +"and d.processGroup.company.id=?"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * Two LONG arguments, status first and then company, reached through the same user path as the
	 * other finders.
	 */
	public List findLatestDefinitionByProcessStatus(final Long idProcessStatus,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessStatus,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionByProcessStatusQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of processtype "+idProcessStatus, e);
		}
		return list;
	}
        
        /**
         * Status-based variant limited to names whose newest version is greater than 1.
         */
        private static final String latestDefinitionRevisionByProcessStatusQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processStatus = ? "
                        +"and d.processGroup.company.id=?"
                        +"  and d.version > 1"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * Same arguments as findLatestDefinitionByProcessStatus; only the version condition in the
	 * query differs.
	 */
	public List findLatestDefinitionRevisionByProcessStatus(final Long idProcessStatus,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessStatus,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionRevisionByProcessStatusQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of processtype "+idProcessStatus, e);
		}
		return list;
	}

        /**
         * Status-based variant that keeps only names whose newest definition is still version 1.
         */
        private static final String latestDefinitionNewByProcessStatusQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processStatus = ? "
                        +"and d.processGroup.company.id=?"
                        +"  and d.version = 1"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * Same two arguments; any failure in the company lookup surfaces as an uncaught
	 * NullPointerException.
	 */
	public List findLatestDefinitionNewByProcessStatus(final Long idProcessStatus,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessStatus,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionNewByProcessStatusQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of processtype "+idProcessStatus, e);
		}
		return list;
	}

        /**
         * Newest non-removed definition of each name assigned to the given area id in the user's
         * company. The subquery does not look at the area, so a name's newer version in another
         * area hides the older one in this area.
         */
        private static final String latestDefinitionByAreaQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.area = ? "
                        +"and d.processGroup.company.id=?"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * Binds the area id and the company id as LONG, in placeholder order.
	 */
	public List findLatestDefinitionByArea(final Long id,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {id,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionByAreaQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of area "+id, e);
		}
		return list;
	}

        /**
         * Area variant with the reversed status test, keeping newest definitions whose status is
         * not Definition.STATUS_NORMAL.
         */
        private static final String latestDefinitionDisableByAreaQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.area = ? "
			+ "and d.processGroup.company.id=?"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_NORMAL+" ";

	/**
	 * Same arguments as findLatestDefinitionByArea.
	 */
	public List findLatestDefinitionDisableByArea(final Long id,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {id,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionDisableByAreaQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of area "+id, e);
		}
		return list;
	}
        
	/**
	 * Area variant that keeps only names whose newest definition is version 1.
	 */
	private static final String latestDefinitionNewByAreaQuery =
	"select d "
		+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
		+ "where d.area = ? "
		+ "and d.processGroup.company.id=?"
		+ "  and d.version = 1"
		+ "  and d.version = ("
		+ "     select max(d2.version)"
		+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
		+ "     where d2.name = d.name "
		+ ") "
		+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * Same two LONG arguments; the result holds only definitions that have never been revised.
	 */
	public List findLatestDefinitionNewByArea(final Long id,UserImpl us) {
	List list = null;
	try {
		final Object[] obj = {id,us.getPosition().getArea().getCompany().getId()};
		final Type[] types = {Hibernate.LONG,Hibernate.LONG};
		list = session.find(latestDefinitionNewByAreaQuery, obj, types);

	    } catch (HibernateException e) {
		throw new PersistenceException("hibernate exception while searching the db for the latest definition of area "+id, e);
            }
          return list;
        }
        
        /**
         * Area variant limited to names whose newest version is above 1.
         */
        private static final String latestDefinitionRevisionByAreaQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.area = ? "
                        +"and d.processGroup.company.id=?"
                        +"  and d.version > 1"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * Same argument order: area id, then company id.
	 */
	public List findLatestDefinitionRevisionByArea(final Long id,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {id,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionRevisionByAreaQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition of area "+id, e);
		}
		return list;
	}
        
        /**
         * Combines the process-type and area filters. The placeholders are type, area, company.
         */
        private static final String latestDefinitionByProcessTypeAndAreaQuery =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
			+ "where d.processType = ? "
			+ "  and d.area = ? "
                        +"and d.processGroup.company.id=?"
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ") "
			+" and d.status <> "+Definition.STATUS_REMOVED+" ";

	/**
	 * Three LONG arguments in the order process type, area, company; swapping the first two would
	 * quietly match other rows.
	 */
	public List findLatestDefinitionByProcessTypeAndArea(final Long idProcessType,final Long idArea,UserImpl us) {
		List list = null;
		try {
			final Object[] obj = {idProcessType,idArea,us.getPosition().getArea().getCompany().getId()};
			final Type[] types = {Hibernate.LONG,Hibernate.LONG,Hibernate.LONG};
			list = session.find(latestDefinitionByProcessTypeAndAreaQuery, obj, types);

		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition", e);
		}
		return list;
	}
	/**
	 * Goes from roles through their positions to the users holding those positions, and keeps
	 * roles reachable from the user with the given login. With no distinct, a role reached through
	 * several positions can appear once per path.
	 */
	private static final String roleByUserQuery =
			"select r from r in class eflow.model.organisation.impl.RoleImpl inner join r.positionSet as p inner join p.userSet as u where u.login = :login ";

	/**
	 * Wraps the login in one-element argument and type arrays for the session's find call.
	 */
	public List findRoleByUser(final String login) {
		List list = null;
		try {
			final Object[] obj = {login};
			final Type[] types = {Hibernate.STRING};
			list = session.find(roleByUserQuery,obj,types);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the latest definition", e);
                }
                return list;
        }
        /**
         * Selects roles, not positions: every RoleImpl whose positionSet contains the position
         * with the given id.
         */
        private static final String positionByRoleQuery =
			"select r from r in class eflow.model.organisation.impl.RoleImpl inner join r.positionSet as p where p.id = :position";
	/**
	 * The id is matched against the position id p.id, and the method returns RoleImpl rows.
	 */
	public List findPositionByRole(final Long id) {
		List list = null;
		try {
			final Object[] obj = {id};
			final Type[] types = {Hibernate.LONG};
			list = session.find(positionByRoleQuery,obj,types);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the user by a role", e);
		}
		return list;
	}
        
        /**
         * Reaches users through their single position and that position's roles. distinct keeps
         * each user once even when the joins produce several rows for them.
         */
        private static final String userByRoleQuery =
			"select distinct u from u in class eflow.model.user.impl.UserImpl inner join u.position as p inner join p.roleSet as r where r.id = :role ";

	/**
	 * Binds the role id as LONG and returns UserImpl rows.
	 */
	public List findUserByRole(final Long id) {
		List list = null;
		try {
                        final Object[] obj = {id};
			final Type[] types = {Hibernate.LONG};
			list = session.find(userByRoleQuery,obj,types);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the user by a role", e);
		}
		return list;
	}

        /**
         * Unfiltered select of every RoleImpl.
         */
        private static final String allRole =
	    "select c from c in class eflow.model.organisation.impl.RoleImpl";
	public List findAllRole() {
		List list = null;
		try {
			list = session.find(allRole);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all role", e);
		}
		return list;
	}

        /**
         * Unfiltered select of every PositionImpl.
         */
        private static final String allPosition =
	    "select c from c in class eflow.model.organisation.impl.PositionImpl";
	public List findAllPosition() {
		List list = null;
		try {
			list = session.find(allPosition);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all position", e);
		}
		return list;
	}

         /**
          * Goes from the user with the given login through definitionUserSet to each linked
          * definition, and returns the DefinitionImpl objects rather than the link rows.
          */
         private static final String definitionByUser =
			"select d from u in class eflow.model.user.impl.UserImpl inner join u.definitionUserSet as du inner join du.definition as d where u.login = :login";
        /**
         * Binds the login as STRING; an unknown login yields an empty list, not an error.
         */
        public List findDefinitionByUser(final String login) {
		List list = null;
		try {
                    final Object[] obj = {login};
                    final Type[] types = {Hibernate.STRING};
                    list = session.find(definitionByUser,obj,types);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for the definition by a user", e);
			}
                    return list;
                }

	/**
	 * Selects every StateLogImpl with no filter or ordering.
	 */
	private static final String findAllStateLog =
"select el from el in class org.jbpm.model.log.impl.StateLogImpl ";

/**
 * Returns the complete state-log list; a Hibernate failure is wrapped with a fixed message.
 */
public List findAllStateLog() {
List logs = null;
try {
logs =
session
.find(findAllStateLog);

} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}

/**
 * @see eflow.persistence.EflowPersistenceSession#findInvocationLogByToken
 */
private static final String findInvocationLogByToken =
"select il from il in class org.jbpm.model.log.impl.InvocationLogImpl where il.token.id = ? ";

/**
 * Returns invocation logs whose token id equals the argument, in no particular order.
 */
public List findInvocationLogByToken(final Long token) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { token };
// create the types for the arguments.
final Type[] types = {Hibernate.LONG};
logs =
session
.find(findInvocationLogByToken, args, types);

} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}

/**
 * @see eflow.persistence.EflowPersistenceSession#findInvocationLogByTokenAndServiceMethod
 */
private static final String findInvocationLogByTokenAndServiceMethod =
"select il from il in class org.jbpm.model.log.impl.InvocationLogImpl where il.token.id = ? and il.serviceMethod = ?";

/**
 * Narrows the token lookup to one service method, binding the token as LONG and the method name as
 * STRING in that order.
 */
public List findInvocationLogByTokenAndServiceMethod(final Long token, final String serviceMethod) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { token, serviceMethod };
// create the types for the arguments.
final Type[] types = {Hibernate.LONG, Hibernate.STRING};
logs =
session
.find(findInvocationLogByTokenAndServiceMethod, args, types);

} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}

	/**
	 * Variable-update logs attached to the invocation log with the given id.
	 */
	private static final String findVariableUpdateLogByInvocationLog =
	"select vl from vl in class org.jbpm.model.log.impl.VariableUpdateLogImpl where vl.invocationLog.id = ?";

	/**
	 * Binds the invocation log id as LONG; the result is empty when that invocation changed no
	 * variables.
	 */
	public List findVariableUpdateLogByInvocationLog(final Long id) {
		List logs = null;
		try {
			// create an arguments array.
			final Object[] args = { id };
			// create the types for the arguments.
			final Type[] types = {Hibernate.LONG};
			logs =
				session
				.find(findVariableUpdateLogByInvocationLog, args, types);
			
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while finding undoable logs", e);
		}
		return logs;
	}

        /**
         * Joins each process instance to its definition and matches on the definition's name.
         * Instances of every version of that name therefore come back together.
         */
        private static final String processInstanceByProcessName =
	  "select d from d in class org.jbpm.model.execution.impl.ProcessInstanceImpl  inner join d.definition as def where def.name = ?";

        /**
         * Binds the name as STRING and returns ProcessInstanceImpl rows.
         */
        public List findProcessInstanceByProcessName(final String name) {
		List processInstance = null;
		try {
                        final java.lang.Object[] args = {name};
                        final Type [] types = {Hibernate.STRING};
                        processInstance = session.find(processInstanceByProcessName,args,types);
		} catch (HibernateException e) {
			throw
                			new PersistenceException("hibernate exception while searching the db for processinstance by process name", e);
                        }
                return processInstance;
              }

        /**
         * Compares start with = against a TIMESTAMP argument. A Date at midnight matches only
         * instances whose stored start is exactly that instant, not every instance of that day.
         */
        private static final String processInstanceByDate =
	  "select d from d in class org.jbpm.model.execution.impl.ProcessInstanceImpl  where d.start= ?";

        /**
         * Binds the date with Hibernate.TIMESTAMP, so the time part of the argument takes part in
         * the comparison.
         */
        public List findProcessInstanceByDate(final Date data) {
		List processInstance = null;
		try {
                        final java.lang.Object[] args = {data};
                        final Type [] types = {Hibernate.TIMESTAMP};
                        processInstance = session.find(processInstanceByDate,args,types);
		} catch (HibernateException e) {
			throw
                			new PersistenceException("hibernate exception while searching the db for processinstance by date", e);
                        }
                return processInstance;
              }
        /**
         * Positions whose area belongs to the company with the given id.
         */
        private static final String positionByCompany ="select p from p in class eflow.model.organisation.impl.PositionImpl "+
                    " inner join p.area as a where a.company.id = ?";
	/**
	 * Binds the company id as LONG and returns PositionImpl rows.
	 */
	public List findPositionByCompany(final Long idCompany) {
		List position = null;
		try {
			final java.lang.Object[] args = {idCompany};
			final Type [] types = {Hibernate.LONG};
			position = session.find(positionByCompany,args,types);
		} catch (HibernateException e) {
			throw
				new PersistenceException("hibernate exception while searching the db for position by idCompany", e);
			}
		return position;
	  }

/**
 * State logs whose previous log is in the state with the given id, that is, logs that come right
 * after a log in that state.
 */
private static final String findStateLogByState = "select s from s in class org.jbpm.model.log.impl.StateLogImpl inner join s.previous as p inner join p.state as st where st.id = ?";

/**
 * Runs up to two queries with the same argument arrays.
 */
public List findStateLogByState(final Long idState) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { idState };
// create the types for the arguments.
final Type[] types = {Hibernate.LONG};
logs =
session
.find(findStateLogByState, args, types);

// Only when no log follows a log in that state does it run findStateLogByStartState, which returns
// first logs (previous is null) of every definition containing a node with the given id. This test
// expects find to return a list, never null.
if(logs.isEmpty()){
logs =
session
.find(findStateLogByStartState, args, types);

}

} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}
/**
 * Declared after the method that uses it; the static field is set before any instance method can
 * run. It matches logs with no previous log whose state belongs to a definition that has a node
 * with the given id.
 */
private static final String findStateLogByStartState = "select s from s in class org.jbpm.model.log.impl.StateLogImpl " +
"inner join s.state as st "+
"inner join st.definition as d "+
"inner join d.nodes as n "+
"where s.previous is null and n.id = ?";

/**
 * State logs of every state in the definition with the given id. That id names one definition
 * version, so other versions of the same name are not included.
 */
private static final String findStateLogByProcess = "select s from s in class org.jbpm.model.log.impl.StateLogImpl inner join s.state as st inner join st.definition as d where d.id = ?";

/**
 * Binds the definition id as LONG and returns StateLogImpl rows.
 */
public List findStateLogByProcess(final Long idProcess) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { idProcess };
// create the types for the arguments.
final Type[] types = {Hibernate.LONG};
logs =
session
.find(findStateLogByProcess, args, types);

} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}

/**
 * Joins each state log to its invocation log and keeps those whose actorId equals the argument.
 */
private static final String findStateLogByUser = "select s  " +
				"from s in class org.jbpm.model.log.impl.StateLogImpl " +
				"inner join s.invocationLog as i " +
				"where i.actorId = ?";

/**
 * The login is bound as STRING and compared with actorId exactly, so case or spacing differences
 * do not match.
 */
public List findStateLogByUser(final String loginUser) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { loginUser };
// create the types for the arguments.
final Type[] types = {Hibernate.STRING};
logs =
session
.find(findStateLogByUser, args, types);

} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}


/**
 * Users whose position lies in the area with the given id.
 */
private static final String findUserByArea = "select u " +
				"from u in class eflow.model.user.impl.UserImpl " +
				"inner join u.position as p " +
				"where p.area.id =?";

/**
 * The local holds UserImpl rows; it is returned as is, empty when the area has no users.
 */
public List findUserByArea(final Long idArea) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { idArea };
// create the types for the arguments.
final Type[] types = {Hibernate.LONG};
logs =
session
.find(findUserByArea, args, types);

} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}

/**
 * Users whose position's area belongs to the company with the given id.
 */
private static final String findUserByCompany = "select u " +
				"from u in class eflow.model.user.impl.UserImpl " +
				"inner join u.position as p  " +
				"inner join p.area as a  " +
				"where a.company.id =?";

/**
 * Binds the company id as LONG.
 */
public List findUserByCompany(final Long idCompany) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { idCompany };
// create the types for the arguments.
final Type[] types = {Hibernate.LONG};
logs =
session
.find(findUserByCompany, args, types);

} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}

/**
 * State logs whose state belongs to any definition, of any version, with the given name.
 */
private static final String findStateLogByProcessName = "select s  from s in class org.jbpm.model.log.impl.StateLogImpl " +
"inner join s.state as st " +
"where st.definition.name = ?";

/**
 * Same name condition, limited to first logs where previous is null.
 */
private static final String findStateLogByProcessNameStart = "select s " +
				"from s in class org.jbpm.model.log.impl.StateLogImpl " +
				"inner join s.state as st " +
				"where s.previous is null and st.definition.name = ?";

/**
 * Both queries share one set of argument arrays.
 */
public List findStateLogByProcessName(final String name) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { name };
// create the types for the arguments.
final Type[] types = {Hibernate.STRING};
logs =
session
.find(findStateLogByProcessName, args, types);
// The start-log query runs only when the first query returned nothing. This test expects a list,
// not null.
if(logs.isEmpty()){
logs =
session
.find(findStateLogByProcessNameStart, args, types);

}
} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}


/**
 * State logs whose state's definition has the given process type id.
 */
private static final String findStateLogByProcessType = "select s  " +
"from s in class org.jbpm.model.log.impl.StateLogImpl " +
"inner join s.state as st " +
"where st.definition.processType.id = ?";

/**
 * Same process-type condition, limited to first logs where previous is null.
 */
private static final String findStateLogByProcessTypeStart = "select s " +
				"from s in class org.jbpm.model.log.impl.StateLogImpl " +
				"inner join s.state as st " +
				"where s.previous is null and st.definition.processType.id = ?";

/**
 * Runs the start-log query only when the plain process-type query finds nothing.
 */
public List findStateLogByProcessType(final Long id) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { id };
// create the types for the arguments.
final Type[] types = {Hibernate.LONG};
logs =
session
.find(findStateLogByProcessType, args, types);
// The fallback replaces the empty list, so the caller gets the second query's result as it is.
if(logs.isEmpty()){
logs =
session
.find(findStateLogByProcessTypeStart, args, types);

}
} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding undoable logs", e);
}
return logs;
}

/**
 * Every definition row with the given name, across all versions and statuses, unlike the
 * latest-definition finders.
 */
private static final String findProcessByName = "select d from d in class org.jbpm.model.definition.impl.DefinitionImpl where d.name = ?";

/**
 * Binds the name as STRING; the local holds DefinitionImpl rows.
 */
public List findProcessByName(final String name) {
List logs = null;
try {
// create an arguments array.
final Object[] args = { name };
// create the types for the arguments.
final Type[] types = {Hibernate.STRING};
logs =
session
.find(findProcessByName, args, types);

} catch (HibernateException e) {
throw new PersistenceException("hibernate exception while finding process", e);
}
return logs;
}



 /**
  * Unfiltered select of every ProcessGroupImpl.
  */
 private static final String allProcessGroupQuery =
		"select c from c in class eflow.model.definition.impl.ProcessGroupImpl";

	public List findAllProcessGroup() {
		List processGroup = null;
		try {
			processGroup = session.find(allProcessGroupQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all processGroup", e);
		}
		return processGroup;
	}

	/**
	 * Unfiltered select of every ReferenceDocumentImpl.
	 */
	private static final String allReferenceDocumentQuery =
		"select c from c in class eflow.model.definition.impl.ReferenceDocumentImpl";

	/**
	 * Declared to return Collection, but the value is the List from find.
	 */
	public Collection findAllReferenceDocument() {
		List list = null;
		try {
			list = session.find(allReferenceDocumentQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all referenceDocument", e);
		}
		return list;
	}

	/**
	 * Unfiltered select of every RegisterImpl.
	 */
	private static final String allRegister =
		"select c from c in class eflow.model.definition.impl.RegisterImpl";

	public Collection findAllRegister() {
		List list = null;
		try {
			list = session.find(allRegister);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all register", e);
		}
		return list;
	}

	/**
	 * Reference document with a given code inside one company. The placeholders are company id
	 * first, then code.
	 */
	private static final String referenceDocumentByCodeAndCompany =
		"select p from p in class eflow.model.definition.impl.ReferenceDocumentImpl inner join p.company as c  where c.id=? and p.code = ?";

	/**
	 * Takes the code first, but the argument array puts the company id first to follow the
	 * placeholders.
	 */
	public ReferenceDocumentImpl findReferenceDocumentByCodeAndCompany(final String code,final Long id) {
		ReferenceDocumentImpl bean = null;
		try {
			// create an arguments array.
			final Object[] args = { id,code };

			// create the types for the arguments.
			final Type[] types = { Hibernate.LONG,Hibernate.STRING };

			final List list = session.find(referenceDocumentByCodeAndCompany, args, types);

			// One row gives the bean and no rows give null. More than one row throws a
			// PersistenceException; since it is not a HibernateException, it passes through the
			// catch unchanged.
			if (list != null) {
				if (list.size() == 1) {
					bean = (ReferenceDocumentImpl)list.get(0);
				}
				else if (list.size() > 1) {
					throw new PersistenceException("referenceDocument " + code +
												   "is stored more then once in the database.");
				}
			}
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for referenceDocument by code", e);
		}

		return bean;
	}

	/**
	 * Adds a type filter; the placeholders are company id, code, type.
	 */
	private static final String referenceDocumentByCodeAndCompanyAndType =
		"select p from p in class eflow.model.definition.impl.ReferenceDocumentImpl inner join p.company as c  where c.id=? and p.code = ? and p.type = ?";

	/**
	 * The type is bound with Hibernate.INTEGER, so the Integer argument must hold the stored type
	 * value.
	 */
	public ReferenceDocumentImpl findReferenceDocumentByCodeAndCompanyAndType(final String code,final Long idCompany,final Integer type) {
		ReferenceDocumentImpl bean = null;
		try {
			// create an arguments array.
			final Object[] args = { idCompany,code,type };

			// create the types for the arguments.
			final Type[] types = { Hibernate.LONG,Hibernate.STRING,Hibernate.INTEGER };
			final List list = session.find(referenceDocumentByCodeAndCompanyAndType, args, types);

			// Same one, none or many rule as findReferenceDocumentByCodeAndCompany.
			if (list != null) {
				if (list.size() == 1) {
					bean = (ReferenceDocumentImpl)list.get(0);
				}
				else if (list.size() > 1) {
					throw new PersistenceException("referenceDocument " + code +
												   "is stored more then once in the database.");
				}
			}
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for referenceDocument by code, company and type", e);
		}

		return bean;
	}
        /**
         * Newest definitions that have a swimlane with the given name and description. The
         * subquery takes the highest version per name across all companies.
         */
        private static final String latestProcessBySwimlane =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
                        +" join d.swimlanes as s "
                        + "where s.name=? "
                        +"and  s.description = ? "
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ")";

	/**
	 * Binds name and then description, both as STRING. The join can return a definition once for
	 * each matching swimlane.
	 */
	public Collection findLatestProcessBySwimlane(final String name,final String description) {
		List list = null;
		try {
                        final Object[] obj = {name,description};
                        final Type[] types = {Hibernate.STRING,Hibernate.STRING};
			list = session.find(latestProcessBySwimlane,obj,types);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while finding process", e);
		}

		return list;
	}
        private static final String latestProcessByCode =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
                        +" join d.swimlanes as s "
                        + "where s.name='@code' "
                        +"and  s.description = ? "
			+ "  and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
			+ ")";

	/**
	 * The code fills the description placeholder. Exactly one match returns the definition, none
	 * returns null, and more than one throws a PersistenceException.
	 */
	public DefinitionImpl findLatestProcessByCode(final String code) {
		List logs = null;
                DefinitionImpl bean = null;
		try {
                        final Object[] args = {code};
                        final Type[] types = {Hibernate.STRING};
			final List list = session.find(latestProcessByCode,args,types);
                        if (list != null) {
				if (list.size() == 1) {
					bean = (DefinitionImpl)list.get(0);
				}
				else if (list.size() > 1) {
					throw new PersistenceException("definition " + code +
												   "is stored more then once in the database.");
				}
			}
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while finding process", e);
		}

		return bean;
	}

        /**
         * Templates linked to both the given company and the given process type.
         */
        private static final String templateByCompanyAndProcessType =
	  "select t from t in class eflow.model.definition.impl.TemplateImpl "+
                    " inner join t.company as c inner join t.processType as p where c.id = ? and p.id = ?";

	/**
	 * Returns the find result directly; company id and process type id are bound in that order.
	 */
	public Collection findTemplateByCompanyAndProcessType(final Long idCompany,final Long idProcessType) {
		try {
                    final Object[] args = {idCompany,idProcessType};
                    final Type[] types = {Hibernate.LONG,Hibernate.LONG};
			return session.find(templateByCompanyAndProcessType,args,types);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while finding template", e);
		}

	}

	/**
	 * Unfiltered select of every TemplateImpl.
	 */
	private static final String allTemplate =
		"select c from c in class eflow.model.definition.impl.TemplateImpl";

	public Collection findAllTemplate() {
		List list = null;
		try {
			list = session.find(allTemplate);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all template", e);
		}
		return list;
	}
        
        /**
         * Unlike the other latest-definition queries, the subquery also matches on company, so the
         * highest version is taken per name within each company. For example, if company A has
         * versions 1 and 2 of a name and company B has version 3, A's version 2 is still found for
         * A.
         */
        private static final String latestProcessByCodeAndCompany =
		"select d "
			+ "from d in class org.jbpm.model.definition.impl.DefinitionImpl "
                        +" join d.swimlanes as s "
                        + "where s.name='@code' "
                        +"and  s.description = ? "
                        +" and d.processGroup.company.id = ? "
			+ " and d.version = ("
			+ "     select max(d2.version)"
			+ "     from d2 in class org.jbpm.model.definition.impl.DefinitionImpl"
			+ "     where d2.name = d.name "
                        +"     and d2.processGroup.company.id = d.processGroup.company.id "
			+ ")";

	public DefinitionImpl findLatestProcessByCodeAndCompany(final String code,final Long id) {
		List logs = null;
                DefinitionImpl bean = null;
		try {
                        final Object[] args = {code,id};
                        final Type[] types = {Hibernate.STRING,Hibernate.LONG};
			final List list = session.find(latestProcessByCodeAndCompany,args,types);
                        if (list != null) {
				if (list.size() == 1) {
					bean = (DefinitionImpl)list.get(0);
				}
				else if (list.size() > 1) {
					throw new PersistenceException("definition " + code +
												   "is stored more then once in the database.");
				}
			}
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while finding process", e);
		}

		return bean;
	}
        
        /**
         * Unfiltered select of every Grupo.
         */
        private static final String allGruposQuery =
			"select g from g in class eflow.FormsFrameWork.model.Grupo";

	public List findAllGrupos() {
		List grupos = null;
		try {
                    grupos = session.find(allGruposQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the grupos", e);
                }
		return grupos;
	  }
        
        /**
         * Forms of one group, fetching each form's group in the same query and ordering by idForm.
         */
        private static final String allFormsGrupoQuery =
			"select f from f in class eflow.FormsFrameWork.model.Form join fetch f.groupForm as g Where g.id= ? order by f.idForm ";

	/**
	 * Any exception is caught by the generic catch, printed and replaced by a new
	 * PersistenceException that names the group but carries no cause. This includes the
	 * PersistenceException thrown for a null list.
	 */
	public List findAllFormsGrupo(final Long idGrupo) {
                try{
		final java.lang.Object [] args = {idGrupo};
		final Type [] types = {Hibernate.LONG};
		final List list = session.find(allFormsGrupoQuery,args,types);
                // Only a null list is treated as an error here; an empty list is returned
                // normally.
                if(list == null){
                    throw new PersistenceException("Grupo "+idGrupo+"não possui formularios no banco.");
                }
		return list;
                }catch (Exception e) {
                      e.printStackTrace();
                      throw new PersistenceException("Erro ao ler os formulários do Grupo "+idGrupo);
                }
	}
        
        /**
         * GrupoRegistro rows of one group, fetched with their group and ordered by id.
         */
        private static final String allRegistrosGrupoQuery =
			"select g from g in class eflow.FormsFrameWork.model.GrupoRegistro join fetch g.grupo as gr Where gr.id= ? order by g.id";

	/**
	 * Same error handling as findAllFormsGrupo: the original exception is printed, then replaced
	 * by a new one that carries only the group id.
	 */
	public List findAllRegistrosGrupo(final Long idGrupo) {
                try{
		final java.lang.Object [] args = {idGrupo};
		final Type [] types = {Hibernate.LONG};
		final List list = session.find(allRegistrosGrupoQuery,args,types);
                if(list == null){
                    throw new PersistenceException("Grupo "+idGrupo+"não possui Registros no banco.");
                }
		return list;
                }catch (Exception e) {
                      e.printStackTrace();
                      throw new PersistenceException("Erro ao ler os Registros do Grupo "+idGrupo);
                }
	}
        
        /**
         * Every filter is written into the query text as a named parameter. The map built by the
         * caller decides which values are supplied. Left fetch joins load the type, nature,
         * process, manager, the manager's position and area together with each record.
         */
        private static final String allRegistrosGrupoFiltroQuery =
			"select gr from gr in class eflow.FormsFrameWork.model.GrupoRegistro " +
                        " join fetch gr.grupo as g left join fetch gr.tipo as ti left join fetch gr.natureza as nat" +
                        " left join fetch gr.processo as p left join fetch gr.gestor as gestor left join fetch gestor.position as pos left join fetch pos.area as area" +
                        " where g.id= :idGrupo " +
                        " and gr.idStatus = :idStatus and ti.id = :idTipo and nat.id = :idNat and p.id = :idDefinition" +
                        " and area.id = :idArea and gestor.login = :idGestor order by gr.id";

	public List findAllRegistrosGrupo(final Long idGrupo,final Long idStatus,final Long idTipo,final Long idNat,final Long idArea,final String idGestor,final Long idDefinition) {
                
                try{
					// only the filters that were given are passed on to the query
					Map<String,Object> parametros = new HashMap<String,Object>();
					// Id filters are skipped only when null, so a value of 0 is still passed and
					// applied.
					if(idGrupo!=null) parametros.put("idGrupo", idGrupo);
					if(idStatus!=null) parametros.put("idStatus", idStatus);
					if(idTipo!=null) parametros.put("idTipo", idTipo);
					if(idNat!=null) parametros.put("idNat", idNat);
					if(idArea!=null) parametros.put("idArea", idArea);
					// GenericValidator.isBlankOrNull treats null, empty and whitespace-only logins
					// alike, so a blank manager login adds no parameter.
					if(!GenericValidator.isBlankOrNull(idGestor)) parametros.put("idGestor",idGestor);
					if(idDefinition!=null) parametros.put("idDefinition", idDefinition);					

					// The FiltroHQL object is built with the name "query" and the full query text,
					// then run against this session with the map. How missing parameters are
					// handled is decided inside FiltroHQL.
					FiltroHQL filtro = new FiltroHQL("query", allRegistrosGrupoFiltroQuery);
					List list = filtro.executar(session, parametros);
					
                return list;
                }catch (Exception e) {
                      e.printStackTrace();
                      throw new PersistenceException("Erro ao ler os Registros do Grupo "+idGrupo);
                }
	}

        /**
         * Form records of one group record, fetching each record's group record and form, ordered
         * by the form's idForm.
         */
        private static final String allFormsRegGrupoQuery =
                "select f from f in class eflow.FormsFrameWork.model.FormRegistro join fetch f.grupoRegistro as gr join fetch f.form as form Where gr.id= ? order by form.idForm";

	/**
	 * A null list throws, but the generic catch replaces that exception with another
	 * PersistenceException that names the group record id.
	 */
	public List findAllFormsRegGrupo(final Long idRegGrupo) {
                try{
		final java.lang.Object [] args = {idRegGrupo};
		final Type [] types = {Hibernate.LONG};
		final List list = session.find(allFormsRegGrupoQuery,args,types);
                if(list == null){
                    throw new PersistenceException("Registro do Grupo "+idRegGrupo+"não possui Registros de Formulários no banco.");
                }
		return list;
                }catch (Exception e) {
                      e.printStackTrace();
                      throw new PersistenceException("Erro ao ler os Registros de Formulários do Registro "+idRegGrupo);
                }
	}
        /**
         * Every Tipo row, ordered by descricao.
         */
        private static final String allTiposQuery =
			"select t from t in class eflow.FormsFrameWork.forms.nConf.Tipo order by t.descricao";

	public List findAllTipoNConf() {
		List tipos = null;
		try {
                    tipos = session.find(allTiposQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Tipos NConf", e);
                }
		return tipos;
	  }
         /**
          * Every TipoRisco row, ordered by descricao.
          */
         private static final String allTiposRiscoQuery =
			"select t from t in class eflow.FormsFrameWork.forms.nConf.TipoRisco order by t.descricao";

	public List findAllTipoRisco() {
		List tipos = null;
		try {
                    tipos = session.find(allTiposRiscoQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the TiposRisco", e);
                }
		return tipos;
	  }
         /**
          * Every Status row of the nConf package, ordered by descricao.
          */
         private static final String allStatusQuery =
			"select s from s in class eflow.FormsFrameWork.forms.nConf.Status order by s.descricao";

	public List findAllStatusNConf() {
		List status = null;
		try {
                    status = session.find(allStatusQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Tipos NConf", e);
                }
		return status;
	  }
         /**
          * Every Natureza row, ordered by descricao.
          */
         private static final String allNaturezaQuery =
			"select n from n in class eflow.FormsFrameWork.forms.nConf.Natureza order by n.descricao";

	public List findAllNaturezaNConf() {
		List naturezas = null;
		try {
                    naturezas = session.find(allNaturezaQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Tipos NConf", e);
                }
		return naturezas;
	  }
         /**
          * Every TipoAcao row, ordered by descricao.
          */
         private static final String allTiposAcaoQuery =
			"select t from t in class eflow.FormsFrameWork.forms.nConf.TipoAcao order by t.descricao";

	public List findAllTipoAcao() {
		List tipos = null;
		try {
                    tipos = session.find(allTiposAcaoQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the TiposAcao", e);
                }
		return tipos;
	  }

         /**
          * Every TipoCausa row, ordered by descricao.
          */
         private static final String allTiposCausaQuery =
			"select t from t in class eflow.FormsFrameWork.forms.nConf.TipoCausa order by t.descricao";

	public List findAllTipoCausa() {
		List tipos = null;
		try {
                    tipos = session.find(allTiposCausaQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the TiposAcao", e);
                }
		return tipos;
	  }

        /**
         * A single vehicle request looked up by its id property.
         */
        private static final String solicitacaoVeiculos =
			"select t from t in class eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo where id= ?";

	/**
	 * One row gives the request, none gives null, and more than one throws a PersistenceException
	 * that passes the HibernateException catch unchanged.
	 */
	public SolicitacaoVeiculo getSolicitacaoVeiculos(final Long id) {
                SolicitacaoVeiculo veiculos = null;
		try {
                final Object[] args = { id };
                final Type[] types = {Hibernate.LONG};
                 List tipos = session.find(solicitacaoVeiculos, args, types);

                if (tipos != null) {
				if (tipos.size() == 1) {
					veiculos = (SolicitacaoVeiculo)tipos.get(0);
				}
				else if (tipos.size() > 1) {
					throw new PersistenceException("veiculo " + id +
												   "is stored more then once in the database.");
                }
                                }
                }
                catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Solicitacao de Veiculos", e);
                }

                return veiculos;
                }

        /**
         * Unfiltered select of every SolicitacaoVeiculo.
         */
        private static final String allTiposSolicitacaoVeiculos =
			"select t from t in class eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo";

	public List findAllSolicitacaoVeiculos() {
		List tipos = null;
		try {
                    tipos = session.find(allTiposSolicitacaoVeiculos);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Solicitacao de Veiculos", e);
                }
		return tipos;
	  }
        /**
         * Vehicle requests whose data falls between the two bounds. between includes both ends.
         */
        private static final String allSolicitacaoVeiculosByDate =
			"select t from t in class eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo where t.data between ? and ?";

        /**
         * Both bounds are bound as Hibernate.DATE, so only the date part of each argument is sent;
         * data1 equal to data2 selects a single day.
         */
        public List findAllSolicitacaoVeiculosByDate(final Date data1,final Date data2) {
                List tipos = null;
		try {
                final Object[] args = { data1,data2 };
                final Type[] types = {Hibernate.DATE,Hibernate.DATE};
                tipos = session.find(allSolicitacaoVeiculosByDate, args, types);
                }
                catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Solicitacao de Veiculos", e);
                }

                return tipos;
                }
	/**
	 * Vehicle requests with an exact status string.
	 */
	private static final String allSolicitacaoVeiculosByStatus =
			"select t from t in class eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo where t.status= ?";

        /**
         * Binds the status as STRING; no case folding is applied.
         */
        public List findAllSolicitacaoVeiculosByStatus(final String status) {
                List tipos = null;
		try {
                final Object[] args = { status };
                final Type[] types = {Hibernate.STRING};
                tipos = session.find(allSolicitacaoVeiculosByStatus, args, types);
                }
                catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Solicitacao de Veiculos", e);
                }

                return tipos;
                }

        /**
         * Vehicle requests made by an exact requester string.
         */
        private static final String allSolicitacaoVeiculosBySolicitante =
			"select t from t in class eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo where t.solicitante= ?";

        /**
         * Binds the requester as STRING and returns every matching request without ordering.
         */
        public List findAllSolicitacaoVeiculosBySolicitante(final String solicitante) {
                List tipos = null;
		try {
                final Object[] args = { solicitante };
                final Type[] types = {Hibernate.STRING};
                tipos = session.find(allSolicitacaoVeiculosBySolicitante, args, types);
                }
                catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Solicitacao de Veiculos", e);
                }

                return tipos;
                }

        /**
         * Requester and status filters combined; the placeholders are requester, status.
         */
        private static final String allSolicitacaoVeiculosBySolicitanteAndStatus =
			"select t from t in class eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo where t.solicitante= ? and t.status=?";

        /**
         * Arguments follow the placeholders: requester first, then status.
         */
        public List findAllSolicitacaoVeiculosBySolicitanteAndStatus(final String solicitante,final String status) {
                List tipos = null;
		try {
                final Object[] args = { solicitante,status };
                final Type[] types = {Hibernate.STRING,Hibernate.STRING};
                tipos = session.find(allSolicitacaoVeiculosBySolicitanteAndStatus, args, types);
                }
                catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Solicitacao de Veiculos", e);
                }

                return tipos;
                }


        /**
         * Requester plus an inclusive date range.
         */
        private static final String allSolicitacaoVeiculosBySolicitanteAndData =
			"select t from t in class eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo where t.solicitante= ? and t.data between ? and ?";

        /**
         * Binds the requester as STRING and both range ends as DATE, in that order.
         */
        public List findAllSolicitacaoVeiculosBySolicitanteAndData(final String solicitante,final Date data1,final Date data2) {
                List tipos = null;
		try {
                final Object[] args = { solicitante,data1,data2 };
                final Type[] types = {Hibernate.STRING,Hibernate.DATE,Hibernate.DATE};
                tipos = session.find(allSolicitacaoVeiculosBySolicitanteAndData, args, types);
                }
                catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Solicitacao de Veiculos", e);
                }

                return tipos;
                }
        /**
         * Status plus an inclusive date range.
         */
        private static final String allSolicitacaoVeiculosByStatusAndData =
			"select t from t in class eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo where t.status= ? and t.data between ? and ?";

        /**
         * Binds the status as STRING and then the two DATE bounds.
         */
        public List findAllSolicitacaoVeiculosByStatusAndData(final String status,final Date data1,final Date data2) {
                List tipos = null;
		try {
                final Object[] args = { status,data1,data2 };
                final Type[] types = {Hibernate.STRING,Hibernate.DATE,Hibernate.DATE};
                tipos = session.find(allSolicitacaoVeiculosByStatusAndData, args, types);
                }
                catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Solicitacao de Veiculos", e);
                }

                return tipos;
                }

        /**
         * Requester, status and an inclusive date range together; all four placeholders are filled
         * in that order.
         */
        private static final String allSolicitacaoVeiculosBySolicitanteAndStatusAndData =
			"select t from t in class eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo where t.solicitante= ? and t.status= ? and t.data between ? and ?";

        /**
         * Binds two STRING values followed by two DATE values, matching the four placeholders.
         */
        public List findAllSolicitacaoVeiculosBySolicitanteAndStatusAndData(final String solicitante,final String status,final Date data1,final Date data2) {
                List tipos = null;
		try {
                final Object[] args = { solicitante,status,data1,data2 };
                final Type[] types = {Hibernate.STRING,Hibernate.STRING,Hibernate.DATE,Hibernate.DATE};
                tipos = session.find(allSolicitacaoVeiculosBySolicitanteAndStatusAndData, args, types);
                }
                catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the Solicitacao de Veiculos", e);
                }

                return tipos;
                }


        /**
         * Form record for a given group record and form, ordered by record id.
         */
        private static final String findFormRegistroQuery =
			"select f from f in class eflow.FormsFrameWork.model.FormRegistro join fetch f.grupoRegistro as gr join fetch f.form as form Where gr.id = ? and form.id = ? order by f.id";

	/**
	 * Returns the first row, which is the lowest record id when several match, or null when none
	 * do. Any failure is printed and replaced by a PersistenceException without a cause.
	 */
	public FormRegistro findFormRegistro(final Long idRegGrupo,final Long idForm) {
                try{
		final java.lang.Object [] args = {idRegGrupo,idForm};
		final Type [] types = {Hibernate.LONG, Hibernate.LONG};
		final List list = session.find(findFormRegistroQuery,args,types);
                if(list == null){
                    throw new PersistenceException("Registro de Formulário não enocntrado");
                }
                // Rows after the first are ignored, so duplicates for the same group record and
                // form are not reported.
                if(list.size()>0)
                      return (FormRegistro)list.get(0);
		return null;
                }catch (Exception e) {
                      e.printStackTrace();
                      throw new PersistenceException("Erro ao ler os Registros de Formulários do Registro "+idRegGrupo);
                }
	}

        /**
         * The process instance linked to a given group record, with that group record fetched in
         * the same query.
         */
        private static final String findProcessInstanceQuery =
			"select p from p in class org.jbpm.model.execution.impl.ProcessInstanceImpl  join fetch p.grupoRegistro as gr  Where gr.id = ? ";

	/**
	 * Returns the first match or null. Unlike the form lookups, the catch does not print the stack
	 * trace before replacing the exception.
	 */
	public ProcessInstance findProcessInstance(final Long idGrupoRegistro) {
                try{
		final java.lang.Object [] args = {idGrupoRegistro};
		final Type [] types = {Hibernate.LONG};
		final List list = session.find(findProcessInstanceQuery,args,types);
                if(list == null){
                    throw new PersistenceException("Registro de Formulário não enocntrado");
                }
                if(list.size()>0)
                      return (ProcessInstance)list.get(0);
		return null;
                }catch (Exception e) {
            				throw new PersistenceException("Erro ao ler a instancia do processo do Registro de Grupo:"+idGrupoRegistro);
                        }
	}

	/**
	 * Unfiltered select of every StatusCampo.
	 */
	private static final String allStatusCampoQuery =
			"select t from t in class eflow.FormsFrameWork.model.StatusCampo ";

	public List findAllStatusCampo() {
		List tipos = null;
		try {
                    tipos = session.find(allStatusCampoQuery);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the TiposAcao", e);
                }
		return tipos;
	  }
        
        /**
         * StatusCampo rows joined to the state with the given id.
         */
        private static final String allStatusCampoByStateQuery =
			"select t from t in class eflow.FormsFrameWork.model.StatusCampo join t.state as s where s.id = ?";

        /**
         * Binds the state id as LONG; a state with no StatusCampo rows yields an empty list.
         */
        public List findStatusCampoByState(final Long stateId) {
		List tipos = null;
		try {
			// create an arguments array.
			final Object[] args = { stateId };
			// create the types for the arguments.
			final Type[] types = {Hibernate.LONG};
            
			tipos = session.find(allStatusCampoByStateQuery,args,types);
		} catch (HibernateException e) {
			throw new PersistenceException("hibernate exception while searching the db for all the TiposAcao", e);
                }
		return tipos;
	  }

        
}
