/*
 * Stands in for JbpmConfiguration of the jBPM 2 engine: holds the properties of jbpm.properties and
 * builds from them the one Hibernate SessionFactory shared by the jBPM and eflow classes.
 */
package org.jbpm;

import java.util.Properties;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.cfg.Configuration;

import org.jbpm.persistence.PersistenceSessionFactory;
import org.jbpm.persistence.hibernate.DatabaseFileMgr;
import org.jbpm.persistence.hibernate.HibernatePersistenceSessionFactory;

public class JbpmConfiguration {

  /**
   * Every class mapped on the SessionFactory, jBPM's and eflow's; each is mapped by the X.hbm.xml
   * beside class X (subclasses inside their root's file).
   */
  public static final Class[] MAPPED_CLASSES = {
    // jBPM
    org.jbpm.persistence.hibernate.SequenceBlock.class,
    org.jbpm.model.definition.impl.ActionImpl.class,
    org.jbpm.model.definition.impl.DefinitionImpl.class,
    org.jbpm.model.definition.impl.NodeImpl.class,
    org.jbpm.model.definition.impl.TransitionImpl.class,
    org.jbpm.model.definition.impl.SwimlaneImpl.class,
    org.jbpm.model.definition.impl.TypeImpl.class,
    org.jbpm.model.definition.impl.VariableImpl.class,
    org.jbpm.model.definition.impl.DelegationImpl.class,
    org.jbpm.model.definition.impl.FileImpl.class,
    org.jbpm.model.execution.impl.ProcessInstanceImpl.class,
    org.jbpm.model.execution.impl.TokenImpl.class,
    org.jbpm.model.execution.impl.VariableInstanceImpl.class,
    org.jbpm.model.log.impl.InvocationLogImpl.class,
    org.jbpm.model.log.impl.ExecutionLogImpl.class,
    org.jbpm.model.scheduler.impl.JobImpl.class,
    // eflow
    eflow.model.user.impl.UserImpl.class,
    eflow.model.organisation.impl.RoleImpl.class,
    eflow.model.organisation.impl.CompanyImpl.class,
    eflow.model.organisation.impl.AreaImpl.class,
    eflow.model.organisation.impl.PositionImpl.class,
    eflow.model.definition.impl.ProcessTypeImpl.class,
    eflow.model.organisation.impl.DefinitionUserImpl.class,
    eflow.model.definition.impl.ProcessGroupImpl.class,
    eflow.model.definition.impl.ReferenceDocumentImpl.class,
    eflow.model.definition.impl.RegisterImpl.class,
    eflow.model.definition.impl.HistoryImpl.class,
    eflow.model.definition.impl.TemplateImpl.class,
    eflow.model.definition.impl.ActivityAnnexImpl.class,
    eflow.model.definition.impl.ProcessStatusImpl.class,
    // eflow forms framework
    eflow.FormsFrameWork.model.Grupo.class,
    eflow.FormsFrameWork.model.Form.class,
    eflow.FormsFrameWork.model.GrupoRegistro.class,
    eflow.FormsFrameWork.model.FormRegistro.class,
    eflow.FormsFrameWork.model.StatusCampo.class,
    eflow.FormsFrameWork.forms.veiculo.Arquivo.class,
    eflow.FormsFrameWork.forms.nConf.PlanoAcao.class,
    eflow.FormsFrameWork.forms.nConf.Tipo.class,
    eflow.FormsFrameWork.forms.nConf.Status.class,
    eflow.FormsFrameWork.forms.nConf.Natureza.class,
    eflow.FormsFrameWork.forms.nConf.TipoAcao.class,
    eflow.FormsFrameWork.forms.nConf.TipoCausa.class,
    eflow.FormsFrameWork.forms.nConf.TipoRisco.class,
  };

  private static JbpmConfiguration instance = null;

  private Properties properties = null;
  private PersistenceSessionFactory persistenceSessionFactory = null;

  private JbpmConfiguration(Properties properties) {
    this.properties = properties;
  }

  public static synchronized void configure(Properties properties) {
    instance = new JbpmConfiguration(properties);
  }

  /** Null until configure has run. */
  public static synchronized JbpmConfiguration getInstance() {
    return instance;
  }

  /** The Hibernate settings, handed to Hibernate as they are. */
  public Properties getProperties() {
    return properties;
  }

  /** Builds the SessionFactory on the first call. */
  public synchronized PersistenceSessionFactory getPersistenceSessionFactory() {
    if (persistenceSessionFactory == null) {
      try {
        Configuration configuration = new Configuration();
        configuration.setProperties(properties);
        for (int i = 0; i < MAPPED_CLASSES.length; i++) {
          configuration.addClass(MAPPED_CLASSES[i]);
        }
        persistenceSessionFactory = new HibernatePersistenceSessionFactory(configuration.buildSessionFactory(), new DatabaseFileMgr());
      } catch (HibernateException e) {
        throw new PersistenceException("couldn't build the hibernate session factory", e);
      }
    }
    return persistenceSessionFactory;
  }
}
