/*
 * Runs the process engine end to end against the test database, through the real services and
 * EflowDelegate. Before any test, organisation() builds a shared company with its area, role, two
 * positions (only one holding the role), process group, two users and a forms group. The tests
 * deploy definitions written as inline XML and drive them by opening a service under one user's
 * login, making a call and closing it. They check swimlane assignment, task lists, state logs,
 * token variables, cancelling, version numbers on deploy, redeploy and removal, and that malformed
 * archives are refused.
 */
package org.jbpm.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import eflow.FormsFrameWork.model.Grupo;
import eflow.OrganisationService;
import eflow.TestDatabase;
import eflow.UserService;
import eflow.builders.DefinitionBuilder;
import eflow.builders.exception.DefinitionBuilderException;
import eflow.client.EflowDelegate;
import eflow.client.exception.EflowDelegateException;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.model.user.impl.UserImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.Hibernate;

import org.jbpm.DefinitionService;
import org.jbpm.ExecutionReadService;
import org.jbpm.ExecutionService;
import org.jbpm.IllegalTransitionException;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.execution.Token;
import org.jbpm.model.execution.impl.ProcessInstanceImpl;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.log.InvocationLog;
import org.jbpm.model.log.impl.StateLogImpl;
import org.jbpm.par.TestArchive;
import org.jbpm.persistence.hibernate.HibernateSession;
import org.junit.BeforeClass;
import org.junit.Test;

/** The engine through the real services: deploying archives and running their processes. */
public class EngineTest {

    /**
     * These are set once by organisation() before any test runs and only read by the tests; their
     * ids and logins are built into the definition XML and the lookups.
     */
    private static CompanyImpl company;
    private static RoleImpl role;
    private static UserImpl inRole;
    private static UserImpl other;
    private static ProcessGroupImpl group;
    private static Grupo formGroup;

    /**
     * ensureSchema comes first so the tables exist. Each entity is created after the ones it
     * points to (company, then area and role, then positions, then users), so its references are
     * already saved when passed to a create call.
     */
    @BeforeClass
    public static void organisation() {
        TestDatabase.ensureSchema();
        OrganisationService s = JbpmServiceFactory.getInstance().openOrganisationService();
        company = new CompanyImpl();
        // The nanoTime suffix gives each run its own company, so definitions and lookups by
        // company from earlier runs on the same database are not seen.
        company.setName("Engine " + System.nanoTime());
        s.createCompany(company);
        AreaImpl area = new AreaImpl();
        area.setName("Area");
        area.setCompany(company);
        s.createArea(area);
        role = new RoleImpl();
        role.setName("Aprovador");
        role.setCompany(company);
        s.createRole(role);
        PositionImpl position = new PositionImpl();
        position.setName("Gerente");
        position.setArea(area);
        position.addRole(role);
        s.createPosition(position);
        // This position has no role, so its user is the negative case in the task-list checks.
        PositionImpl plain = new PositionImpl();
        plain.setName("Analista");
        plain.setArea(area);
        s.createPosition(plain);
        group = new ProcessGroupImpl();
        group.setName("Grupo");
        group.setCompany(company);
        s.createProcessGroup(group);
        s.close();
        UserService users = JbpmServiceFactory.getInstance().openUserService();
        inRole = user("gerente", position);
        users.createUser(inRole);
        other = user("analista", plain);
        users.createUser(other);
        users.close();
        // The forms group's saved id goes into the grupo-formulario attribute of every purchase
        // definition.
        EflowDelegate delegate = new EflowDelegate();
        formGroup = new Grupo();
        formGroup.setDescricao("Não conformidade");
        delegate.getFormsService().saveGrupo(formGroup);
        delegate.close();
    }

    /**
     * The login gets a nanoTime suffix so it is distinct on each run, while the name stays plain;
     * ativo is set true.
     */
    private static UserImpl user(String login, PositionImpl position) {
        UserImpl user = new UserImpl();
        user.setLogin(login + System.nanoTime());
        user.setName(login);
        user.setPosition(position);
        user.setAtivo(true);
        return user;
    }

    /** Two states assigned by rule (the role) and by actor, a decision, a fork and a join. */
    private static String purchase(String name) {
        // This needs organisation() to have run first: the role's id, the executor's login and the
        // forms group's id are built into the XML, and the node-leave action gets "@role.<id>" as
        // its configuration.
        return "<process-definition name='" + name + "' code='C-" + name + "' grupo-formulario='" + formGroup.getId() + "'>"
            + "<swimlane name='requester' description='todos'/>"
            + "<swimlane name='aprovador'><delegation class='eflow.delegation.RuleAssignmentHandler'>" + role.getId() + "</delegation></swimlane>"
            + "<swimlane name='executor'><delegation class='eflow.delegation.ActorAssignmentHandler'>" + inRole.getLogin() + "</delegation></swimlane>"
            + "<variable name='valor' type='java.lang.Long'/>"
            + "<start-state name='inicio'><transition name='enviar' to='aprovar'/></start-state>"
            + "<state name='aprovar' swimlane='aprovador' time='60' order='1'>"
            + "  <action event='node-leave'><delegation class='eflow.delegation.action.UserListHandler'>@role." + role.getId() + "</delegation></action>"
            + "  <transition name='aprova' to='decidir'/></state>"
            + "<decision name='decidir'><delegation class='eflow.delegation.decision.SimpleDecision'/>"
            + "  <transition to='fim'/><transition name='dividir' to='dividir'/></decision>"
            + "<fork name='dividir'><transition name='a' to='executar'/><transition name='b' to='revisar'/></fork>"
            + "<state name='executar' swimlane='executor'><transition to='juntar'/></state>"
            + "<state name='revisar' swimlane='aprovador'><transition to='juntar'/></state>"
            + "<join name='juntar'><transition to='fim'/></join>"
            + "<end-state name='fim'/>"
            + "</process-definition>";
    }

    /**
     * Setting the process group puts the deployment in that group's company. TestArchive then
     * returns the latest definition with the archive's name in that company.
     */
    private static DefinitionImpl deploy(String xml) throws Exception {
        DefinitionImpl def = new DefinitionImpl();
        def.setProcessGroup(group);
        return TestArchive.deploy(TestArchive.build(xml, null), def);
    }

    /**
     * Keeps only the StateLogImpl entries, in the order the invocation log yields them; the tests
     * read them by index.
     */
    private static List stateLogs(InvocationLog invocationLog) {
        List logs = new ArrayList();
        for (Iterator it = invocationLog.getExecutionLogs().iterator(); it.hasNext();) {
            Object log = it.next();
            if (log instanceof StateLogImpl) logs.add(log);
        }
        return logs;
    }

    /**
     * Each call opens its own organisation service and closes it in finally, even on the early
     * return. Token ids are compared with equals because they are Long objects.
     */
    private static boolean listed(UserImpl user, Long tokenId) {
        OrganisationService s = JbpmServiceFactory.getInstance().openOrganisationService();
        try {
            for (Iterator it = s.getTaskListByUser(user).iterator(); it.hasNext();) {
                if (((Token) it.next()).getId().equals(tokenId)) return true;
            }
            return false;
        } finally {
            s.close();
        }
    }

    @Test
    public void processRunsFromStartThroughDecisionForkAndJoinToItsEnd() throws Exception {
        DefinitionImpl definition = deploy(purchase("Compra " + System.nanoTime()));
        // The name is new on each run, so this first deploy is version 1, and the code comes from
        // the code attribute, "C-" plus the name.
        assertEquals(new Integer(1), definition.getVersion());
        assertEquals("C-" + definition.getName(), definition.getCode());
        // the swimlane requester lets every user of the company start it
        OrganisationService organisation = JbpmServiceFactory.getInstance().openOrganisationService();
        boolean startable = false;
        // The flag is or-ed over every definition the user may start, so a match anywhere in the
        // collection counts.
        for (Iterator it = organisation.findProcessByUser(other).iterator(); it.hasNext();) {
            startable |= ((DefinitionImpl) it.next()).getId().equals(definition.getId());
        }
        organisation.close();
        assertTrue(startable);
        ExecutionService service = JbpmServiceFactory.getInstance().openExecutionService(inRole.getLogin());
        Map variables = new HashMap();
        variables.put("valor", new Long(10));
        variables.put("message", "Comprar papel");
        // The start state's only transition leads to aprovar. The rule handler sets the role id as
        // the actor, so the token and its first state log both carry it.
        InvocationLog started = service.startProcessInstance(definition.getId(), variables);
        service.close();
        Token root = started.getToken();
        assertEquals("aprovar", root.getState().getName());
        assertEquals(role.getId().toString(), root.getActorId());
        StateLogImpl approve = (StateLogImpl) stateLogs(started).get(0);
        assertEquals(role.getId().toString(), approve.getActorId());
        assertSame(started, approve.getInvocationLog());
        ProcessInstanceImpl instance = (ProcessInstanceImpl) started.getProcessInstance();
        assertEquals(formGroup.getId(), instance.getGrupoRegistro().getGrupo().getId());
        assertEquals(definition.getId(), instance.getGrupoRegistro().getProcesso().getId());
        assertNotNull(instance.getGrupoRegistro().getData());
        // inRole holds the role through the Gerente position, while other's Analista position has
        // none, so only inRole sees the task.
        assertTrue(listed(inRole, root.getId()));
        assertFalse(listed(other, root.getId()));

        // The next actor named on the form gets the task of the ActorAssignmentHandler's state.
        service = JbpmServiceFactory.getInstance().openExecutionService(inRole.getLogin());
        // The fourth argument names the next actor. The executar state log below carries "@user."
        // plus that login, instead of the executor login written in the definition.
        InvocationLog approved = service.endOfState(root.getId(), null, "aprova", other.getLogin());
        service.close();
        assertNull(approved.getToken().getActorId());
        List logs = stateLogs(approved);
        // Leaving aprovar passed the decision into the fork here, giving two state logs: executar,
        // then revisar, which is again assigned the role id. The root token itself is left with no
        // actor.
        assertEquals(2, logs.size());
        StateLogImpl execute = (StateLogImpl) logs.get(0);
        assertEquals("executar", execute.getState().getName());
        assertEquals("@user." + other.getLogin(), execute.getActorId());
        // The executar log links back to the approval log through getPrevious.
        assertEquals(approve.getId(), execute.getPrevious().getId());
        assertEquals(role.getId().toString(), ((StateLogImpl) logs.get(1)).getActorId());
        // The child tokens are looked up by the names of the fork's transitions, a and b.
        Token a = ((TokenImpl) approved.getToken()).getToken("a");
        Token b = ((TokenImpl) approved.getToken()).getToken("b");
        assertTrue(listed(other, a.getId()));
        assertFalse(listed(inRole, a.getId()));
        // The root has left aprovar, so it is no longer in inRole's task list.
        assertFalse(listed(inRole, root.getId()));

        EflowDelegate delegate = new EflowDelegate();
        // Variables read through the child token a: valor keeps the 10 given at start, userRule
        // holds what the node-leave action was configured with, and nextActor is expected to be
        // null.
        Map read = delegate.getTokenVariables((TokenImpl) a);
        delegate.close();
        assertEquals(new Long(10), read.get("valor"));
        assertEquals("@role." + role.getId(), read.get("userRule"));
        assertNull(read.get("nextActor"));

        service = JbpmServiceFactory.getInstance().openExecutionService(other.getLogin());
        try {
            // An unknown transition name must raise IllegalTransitionException; the service is
            // then closed and a new one opened for the next call.
            service.endOfState(a.getId(), null, "nao-existe");
            fail("a transition the state does not have");
        } catch (IllegalTransitionException expected) {
        }
        service.close();
        service = JbpmServiceFactory.getInstance().openExecutionService(other.getLogin());
        // A null transition name takes the state's single unnamed transition to juntar. Token a
        // ends there, but the instance goes on while b is still open.
        InvocationLog joined = service.endOfState(a.getId(), null, null);
        service.close();
        assertTrue(joined.getToken().hasEnded());
        assertFalse(joined.getProcessInstance().hasEnded());
        service = JbpmServiceFactory.getInstance().openExecutionService(inRole.getLogin());
        // When b reaches the join, the root moves on to fim and the whole instance ends.
        InvocationLog ended = service.endOfState(b.getId(), null, null);
        service.close();
        assertTrue(ended.getProcessInstance().hasEnded());
        assertEquals("fim", ended.getProcessInstance().getRoot().getState().getName());
    }

    @Test
    public void cancellingAnInstanceEndsAllItsTokens() throws Exception {
        DefinitionImpl definition = deploy(purchase("Cancelada " + System.nanoTime()));
        ExecutionService service = JbpmServiceFactory.getInstance().openExecutionService(inRole.getLogin());
        // Started with null variables. Leaving aprovar without a next actor brings this instance
        // to the fork, so it then has a root and two children.
        Long rootId = service.startProcessInstance(definition.getId(), null).getToken().getId();
        ProcessInstanceImpl instance = (ProcessInstanceImpl) service.endOfState(rootId, null, "aprova").getProcessInstance();
        service.close();
        service = JbpmServiceFactory.getInstance().openExecutionService(other.getLogin());
        // A second instance, started by the other user, is left waiting at aprovar.
        ProcessInstanceImpl another = (ProcessInstanceImpl) service.startProcessInstance(definition.getId(), null).getProcessInstance();
        service.close();
        EflowDelegate delegate = new EflowDelegate();
        delegate.cancelProcessInstance(instance, inRole);
        // a second user cancels on the same delegate, under their own login
        delegate.cancelProcessInstance(another, other);
        ProcessInstanceImpl cancelled = delegate.getProcessInstance(instance);
        delegate.close();
        ExecutionReadService reader = JbpmServiceFactory.getInstance().openExecutionService();
        assertEquals(Collections.singletonList(other.getLogin()), ((HibernateSession) ((AbstractService) reader).getPersistenceSession())
            .getHibernateSession().find("select il.actorId from il in class org.jbpm.model.log.impl.InvocationLogImpl"
                + " where il.processInstance.id = ? and il.serviceMethod = 'cancelProcessInstance'", another.getId(), Hibernate.LONG));
        reader.close();
        assertTrue(cancelled.hasEnded());
        // The count 3 is the root plus the two fork children. Cancelling must end each of them and
        // clear its actor.
        assertEquals(3, cancelled.getToken().size());
        for (Iterator it = cancelled.getToken().iterator(); it.hasNext();) {
            TokenImpl token = (TokenImpl) it.next();
            assertTrue(token.hasEnded());
            assertNull(token.getActorId());
        }
    }

    @Test
    public void actionNamedByTheDefinitionReassignsTheToken() throws Exception {
        // TesteActionHandler runs on node-enter of s, a state whose swimlane assigns by rule. The
        // check below expects the token's actor to be "1" once the instance has started.
        DefinitionImpl definition = deploy("<process-definition name='Teste " + System.nanoTime() + "'>"
            + "<swimlane name='aprovador'><delegation class='eflow.delegation.RuleAssignmentHandler'>" + role.getId() + "</delegation></swimlane>"
            + "<start-state name='inicio'><transition to='s'/></start-state>"
            + "<state name='s' swimlane='aprovador'>"
            + "  <action event='node-enter'><delegation class='eflow.FormsFrameWork.teste.TesteActionHandler'/></action>"
            + "  <transition to='fim'/></state>"
            + "<end-state name='fim'/></process-definition>");
        ExecutionService service = JbpmServiceFactory.getInstance().openExecutionService(inRole.getLogin());
        Long tokenId = service.startProcessInstance(definition.getId(), null).getToken().getId();
        service.close();
        service = JbpmServiceFactory.getInstance().openExecutionService(inRole.getLogin());
        assertEquals("1", service.getToken(tokenId).getActorId());
        service.close();
    }

    @Test
    public void deployIncrementsTheVersionRedeployKeepsItRemoveDeletesIt() throws Exception {
        String name = "Versoes " + System.nanoTime();
        Map files = new HashMap();
        // Three bytes; only their count is checked, through getFile.
        files.put("processimage.gif", new byte[] {71, 73, 70});
        byte[] archive = TestArchive.build(purchase(name), files);
        DefinitionImpl def = new DefinitionImpl();
        def.setProcessGroup(group);
        // deploy, deploy again and redeploy on one delegate, as a client program does
        EflowDelegate delegate = new EflowDelegate();
        // Inserting the same archive twice deploys versions 1 and 2. The lookup uses a definition
        // built from the archive's bytes, which carries its name, within the company.
        delegate.insertProcess(TestArchive.stream(archive), def);
        delegate.insertProcess(TestArchive.stream(archive), def);
        DefinitionImpl second = delegate.getLastDefinition(new DefinitionBuilder().build(archive), company);
        delegate.close();
        assertEquals(new Integer(2), second.getVersion());
        ExecutionService service = JbpmServiceFactory.getInstance().openExecutionService(inRole.getLogin());
        assertEquals(3, service.getFile(second.getId(), "processimage.gif").length);
        service.close();

        // Redeploying replaces the latest version: its number stays 2 but it gets a new id.
        delegate.updateProcess(TestArchive.stream(archive), def);
        DefinitionImpl replaced = delegate.getLastDefinition(second, company);
        delegate.close();
        assertEquals(new Integer(2), replaced.getVersion());
        assertFalse(replaced.getId().equals(second.getId()));

        // Only the id is set, so removeProcess must find the definition by id alone. Once version
        // 2 is removed, the latest left is version 1.
        DefinitionImpl byId = new DefinitionImpl();
        byId.setId(replaced.getId());
        delegate = new EflowDelegate();
        delegate.removeProcess(byId);
        delegate.close();
        delegate = new EflowDelegate();
        assertEquals(new Integer(1), delegate.getLastDefinition(second, company).getVersion());
        delegate.close();
    }

    /** Redeploying a name never deployed in the company deploys its first version. */
    @Test
    public void redeployOfANewNameDeploysVersionOne() throws Exception {
        String name = "Nova " + System.nanoTime();
        DefinitionImpl def = new DefinitionImpl();
        def.setProcessGroup(group);
        EflowDelegate delegate = new EflowDelegate();
        // No earlier version of this name exists in the company. The lookup below uses a
        // definition that carries only the name.
        delegate.updateProcess(TestArchive.stream(TestArchive.build(purchase(name), null)), def);
        DefinitionImpl named = new DefinitionImpl();
        named.setName(name);
        DefinitionImpl latest = delegate.getLastDefinition(named, company);
        delegate.close();
        assertEquals(new Integer(1), latest.getVersion());
    }

    /** Deployed as DefinitionSessionBean deploys (no def), the archive's process group puts it in the company. */
    @Test
    public void archiveNamesItsProcessGroup() throws Exception {
        String name = "Agrupado " + System.nanoTime();
        DefinitionService definitionService = JbpmServiceFactory.getInstance().openDefinitionService();
        // No def is passed, so the company can come only from the archive's process-group
        // attribute; the lookup by company below finds the definition only if that worked.
        definitionService.deployProcessArchive(TestArchive.stream(TestArchive.build("<process-definition name='" + name
            + "' process-group='" + group.getId() + "'><start-state name='s'><transition to='e'/></start-state>"
            + "<end-state name='e'/></process-definition>", null)));
        definitionService.close();
        ExecutionService service = JbpmServiceFactory.getInstance().openExecutionService(inRole.getLogin());
        assertEquals(group.getId(), service.getLatestDefinitionByCompany(name, company.getId()).getProcessGroup().getId());
        service.close();
    }

    @Test
    public void malformedArchivesAreRefused() throws Exception {
        try {
            // Bytes that are not a jar have no processdefinition.xml entry, so the builder refuses
            // them.
            new DefinitionBuilder().build("not a jar".getBytes());
            fail("no processdefinition.xml");
        } catch (DefinitionBuilderException expected) {
        }
        // The only transition points to a node that does not exist, and insertProcess must report
        // this as EflowDelegateException.
        byte[] badTarget = TestArchive.build("<process-definition name='x'><start-state name='s'><transition to='nowhere'/></start-state></process-definition>", null);
        DefinitionImpl def = new DefinitionImpl();
        def.setProcessGroup(group);
        try {
            new EflowDelegate().insertProcess(TestArchive.stream(badTarget), def);
            fail("a transition to an unknown node");
        } catch (EflowDelegateException expected) {
        }
    }
}
