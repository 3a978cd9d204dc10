/*
 * Brings an existing database schema up to date with the Hibernate mappings of the workflow
 * engine, the organisation model and the forms model. main reads jbpm.properties and hands it to
 * JbpmConfiguration. It then copies the resulting properties into a fresh Hibernate Configuration,
 * registers each mapped class and runs SchemaUpdate against the database those properties point
 * to. Every addClass call must come before SchemaUpdate is built, because the update covers only
 * the mappings registered by then. The class list is the same one GeradorSchema uses; a class
 * registered in only one of them makes the schemas the two tools produce differ.
 */
package eflow;

import eflow.FormsFrameWork.forms.nConf.Natureza;
import eflow.FormsFrameWork.forms.nConf.PlanoAcao;
import eflow.FormsFrameWork.forms.nConf.Status;
import eflow.FormsFrameWork.forms.nConf.Tipo;
import eflow.FormsFrameWork.forms.nConf.TipoAcao;
import eflow.FormsFrameWork.forms.nConf.TipoCausa;
import eflow.FormsFrameWork.forms.nConf.TipoRisco;
import eflow.FormsFrameWork.forms.veiculo.Arquivo;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.FormsFrameWork.model.Grupo;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.model.StatusCampo;
import eflow.model.definition.impl.ActivityAnnexImpl;
import eflow.model.definition.impl.HistoryImpl;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.ProcessStatusImpl;
import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.definition.impl.ReferenceDocumentImpl;
import eflow.model.definition.impl.RegisterImpl;
import eflow.model.definition.impl.TemplateImpl;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.DefinitionUserImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.model.user.impl.UserImpl;

import java.io.IOException;
import java.util.Properties;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.tool.hbm2ddl.SchemaUpdate;

import org.jbpm.JbpmConfiguration;
import org.jbpm.model.definition.impl.ActionImpl;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.DelegationImpl;
import org.jbpm.model.definition.impl.FileImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.SwimlaneImpl;
import org.jbpm.model.definition.impl.TransitionImpl;
import org.jbpm.model.definition.impl.TypeImpl;
import org.jbpm.model.definition.impl.VariableImpl;
import org.jbpm.model.execution.impl.ProcessInstanceImpl;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.execution.impl.VariableInstanceImpl;
import org.jbpm.model.log.impl.ExecutionLogImpl;
import org.jbpm.model.log.impl.InvocationLogImpl;
import org.jbpm.model.scheduler.impl.JobImpl;
import org.jbpm.persistence.hibernate.SequenceBlock;

/**
 * Essa classe vai atualizar o schema do banco de dados
 *
 */
public class AtualizadorSchema {

    /**
     * Meant to be run from the command line; HibernateException and IOException leave main
     * uncaught and end the run.
     */
    public static void main(String[] args) throws HibernateException, IOException {
        Properties props = new Properties();
        // The relative name is prefixed with this class's package path, eflow/, before lookup;
        // when no resource matches, the stream is null and Properties.load fails with a
        // NullPointerException.
        props.load(AtualizadorSchema.class.getResourceAsStream("../jbpm.properties"));

        // update the schema
        net.sf.hibernate.cfg.Configuration hibernateConfiguration = new net.sf.hibernate.cfg.Configuration();
        // getInstance below reads the configuration set up here, so this call has to come first.
        JbpmConfiguration.configure(props);
        // Hibernate takes jBPM's properties, so the connection URL, driver and dialect are the
        // ones jBPM itself uses.
        hibernateConfiguration.setProperties(
                JbpmConfiguration.getInstance().getProperties()
        );
        // addClass loads the mapping file stored beside each class as ClassName.hbm.xml; a missing
        // or invalid file throws a MappingException before any DDL runs.
        hibernateConfiguration.addClass(SequenceBlock.class);
        hibernateConfiguration.addClass(ActionImpl.class);
        hibernateConfiguration.addClass(DefinitionImpl.class);
        hibernateConfiguration.addClass(NodeImpl.class);
        hibernateConfiguration.addClass(TransitionImpl.class);
        hibernateConfiguration.addClass(SwimlaneImpl.class);

        hibernateConfiguration.addClass(TypeImpl.class);
        hibernateConfiguration.addClass(VariableImpl.class);


        hibernateConfiguration.addClass(DelegationImpl.class);
        hibernateConfiguration.addClass(FileImpl.class);


        hibernateConfiguration.addClass(ProcessInstanceImpl.class);
        hibernateConfiguration.addClass(TokenImpl.class);
        hibernateConfiguration.addClass(VariableInstanceImpl.class);

        hibernateConfiguration.addClass(InvocationLogImpl.class);
        hibernateConfiguration.addClass(ExecutionLogImpl.class);

        hibernateConfiguration.addClass(JobImpl.class);

        //organization;
        hibernateConfiguration.addClass(UserImpl.class);
        hibernateConfiguration.addClass(RoleImpl.class);
        hibernateConfiguration.addClass(CompanyImpl.class);
        hibernateConfiguration.addClass(AreaImpl.class);
        hibernateConfiguration.addClass(PositionImpl.class);
        hibernateConfiguration.addClass(ProcessTypeImpl.class);
        hibernateConfiguration.addClass(DefinitionUserImpl.class);
        hibernateConfiguration.addClass(ProcessGroupImpl.class);
        hibernateConfiguration.addClass(ReferenceDocumentImpl.class);
        hibernateConfiguration.addClass(RegisterImpl.class);
        hibernateConfiguration.addClass(HistoryImpl.class);
        hibernateConfiguration.addClass(TemplateImpl.class);
        hibernateConfiguration.addClass(ActivityAnnexImpl.class);
        hibernateConfiguration.addClass(ProcessStatusImpl.class);

        //forms
        hibernateConfiguration.addClass(Grupo.class);
        // The forms model's mappings, including the non-conformity lookup classes that
        // GeradorSchema seeds with rows.
        hibernateConfiguration.addClass(Form.class);
        hibernateConfiguration.addClass(GrupoRegistro.class);
        hibernateConfiguration.addClass(FormRegistro.class);
        hibernateConfiguration.addClass(StatusCampo.class);
        hibernateConfiguration.addClass(Arquivo.class);
        hibernateConfiguration.addClass(PlanoAcao.class);
        hibernateConfiguration.addClass(Tipo.class);
        hibernateConfiguration.addClass(Status.class);
        hibernateConfiguration.addClass(Natureza.class);
        hibernateConfiguration.addClass(TipoAcao.class);
        hibernateConfiguration.addClass(TipoCausa.class);
        hibernateConfiguration.addClass(TipoRisco.class);

        // The first flag prints the generated DDL to standard output, the second runs it. SchemaUpdate
        // adds missing tables and columns and leaves existing ones and their rows in place.
        new SchemaUpdate(hibernateConfiguration).execute(true, true);
    }

}
