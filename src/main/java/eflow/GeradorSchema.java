/*
 * Builds a new database from scratch and fills it with the rows the application needs to start.
 * main loads jbpm.properties, configures jBPM and registers the same mapped classes as
 * AtualizadorSchema on a Hibernate Configuration. It then runs SchemaExport, which drops the
 * mapped tables and creates them again, so every existing row is lost. Next it builds a
 * SessionFactory from that same configuration and, in one session and one transaction, saves an
 * object graph with parents ahead of the rows that refer to them, followed by the lookup lists.
 * The session and factory are closed at the end even when a step inside the try block fails.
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
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.tool.hbm2ddl.SchemaExport;

import org.apache.commons.beanutils.PropertyUtils;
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
 * Essa classe vai criar na raça o schema do banco de dados
 *
 */
public class GeradorSchema {

    /**
     * Rebuilds the whole schema from the mappings, then seeds the minimum rows the application
     * needs: one company, area, position, user, role, two process types, a process group and the
     * values of the lookups that the non-conformity forms offer.
     */
    public static void main(String[] args) throws HibernateException, IOException {
        Properties props = new Properties();
        // Loaded through AtualizadorSchema.class, which sits in the same package, so both tools
        // read the same file; if it is not found the stream is null and load fails.
        props.load(AtualizadorSchema.class.getResourceAsStream("../jbpm.properties"));

        // create the schema
        net.sf.hibernate.cfg.Configuration hibernateConfiguration = new net.sf.hibernate.cfg.Configuration();
        // Must precede getInstance below, which supplies the properties Hibernate uses.
        JbpmConfiguration.configure(props);
        hibernateConfiguration.setProperties(
                JbpmConfiguration.getInstance().getProperties()
        );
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

        SchemaExport export = new SchemaExport(hibernateConfiguration);
        // The first flag prints the DDL to standard output and the second runs it against the
        // database; unlike SchemaUpdate, this drops the tables before creating them.
        export.create(true, true);

        //inserimos na raça os dados para funcionar
        SessionFactory sessionFactory = hibernateConfiguration.buildSessionFactory();
        Session sess = sessionFactory.openSession();
        Transaction tx = null;
        // The objects are only linked in memory here: area refers to company, position to area,
        // user to position, role to company, and the role is added to the position; the database
        // sees them only through the saves inside the try block.
        CompanyImpl company = new CompanyImpl();
        company.setName("E-Flow");
        AreaImpl area = new AreaImpl();
        area.setCompany(company);
        area.setName("P&D");
        PositionImpl position = new PositionImpl();
        position.setName("Pesquisador");
        position.setArea(area);
        UserImpl user = new UserImpl();
        user.setName("eflow");
        user.setEmail("admin@company.example");
        user.setLogin("");
        user.setPassword("");
        user.setPosition(position);
        user.setTipo("1234");
        user.setAtivo(true);
        RoleImpl role = new RoleImpl();
        role.setName("root");
        role.setCompany(company);
        // Links the role to the position; both are saved before the commit, so the link is written
        // with them.
        position.addRole(role);
        // The two process types stand alone, while the group refers to the company.
        ProcessTypeImpl procedimento = new ProcessTypeImpl();
        procedimento.setName("Procedimento");
        ProcessTypeImpl normativo = new ProcessTypeImpl();
        normativo.setName("Normativo");

        ProcessGroupImpl grupo = new ProcessGroupImpl();
        grupo.setName("Geral");
        grupo.setCompany(company);
        // Listas dos formulários de não conformidade: a classe e os valores oferecidos
        Object[][] listas = {
            {Natureza.class, "Real", "Potencial"},
            {Tipo.class, "Produto", "Processo", "Serviço"},
            {Status.class, "Aberta", "Em andamento", "Encerrada"},
            {TipoAcao.class, "Correção", "Contenção"},
            {TipoCausa.class, "Método", "Mão de obra", "Material", "Máquina"},
            {TipoRisco.class, "Baixo", "Médio", "Alto"}};
        // Every step from here to the commit shares one try block, so the first failure, including
        // the HSQLDB statement, skips every later save and the commit.
        try {
            // HSQLDB writes each commit to the database files at once, not up to 10 s later
            sess.connection().createStatement().execute("SET WRITE_DELAY FALSE");
            tx = sess.beginTransaction();
            // save returns the generated identifier, which is written back onto each object;
            // saving company, then area, then position puts each one ahead of the rows whose
            // foreign keys point to it.
            company.setId((Long) sess.save(company));
            area.setId((Long) sess.save(area));
            position.setId((Long) sess.save(position));
            sess.save(user);
            role.setId((Long) sess.save(role));
            procedimento.setId((Long) sess.save(procedimento));
            normativo.setId((Long) sess.save(normativo));
            grupo.setId((Long) sess.save(grupo));
            // Index 0 of each entry holds the class and the rest are its values, so j starts at 1;
            // Natureza yields 2 rows, Tipo 3, Status 3, TipoAcao 2, TipoCausa 4 and TipoRisco 3,
            // for 17 rows in all.
            for (int i = 0; i < listas.length; i++) {
                for (int j = 1; j < listas[i].length; j++) {
                    // newInstance needs a public no-argument constructor; PropertyUtils then calls
                    // the descricao setter by reflection, and a class without one throws
                    // NoSuchMethodException, which lands in the catch below.
                    Object item = ((Class) listas[i][0]).newInstance();
                    PropertyUtils.setProperty(item, "descricao", listas[i][j]);
                    sess.save(item);
                }
            }
            // A single commit covers the whole seed; when any earlier step throws, this line is
            // skipped.
            tx.commit();
        } catch (Exception e) {
            // Errors are only printed; main still goes on to close the session and factory and
            // returns normally.
            e.printStackTrace();
        }
        // Closing the last connection shuts a file database down (shutdown=true), writing the seed.
        sess.close();
        // Closed after the session that was opened from it.
        sessionFactory.close();
    }

}
