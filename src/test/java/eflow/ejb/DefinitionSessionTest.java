/*
 * Exercises the remote definition session bean inside an in-process OpenEJB container, reached
 * through ServiceLocator. startContainer builds the schema, creates a JNDI context with the local
 * factory and a naming format, and looks up the remote interface once for all tests. Deploying the
 * same archive twice must give versions 1 and 2, which are read back through the execution service
 * rather than through the bean. The other tests check the seeded roles and process types, that a
 * malformed archive raises JpdlException, and that ServiceLocator refuses the local interface.
 */
package eflow.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import eflow.TestDatabase;
import eflow.model.definition.ProcessType;
import eflow.model.organisation.Role;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.naming.InitialContext;

import org.jbpm.ExecutionReadService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.JpdlException;
import org.jbpm.model.definition.Definition;
import org.jbpm.par.TestArchive;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The remote deploy through ServiceLocator against the embedded EJB container.
 */
public class DefinitionSessionTest {

    private static final String FACTORY = "org.apache.openejb.core.LocalInitialContextFactory";

    private static DefinitionSessionRemote session;

    @BeforeClass
    public static void startContainer() throws Exception {
        TestDatabase.ensureSchema();
        Properties properties = new Properties();
        properties.put("java.naming.factory.initial", FACTORY);
        // JNDI names take the form org/eflow/ followed by the bean's name.
        properties.put("openejb.jndiname.format", "org/eflow/{ejbName}");
        // The context is created to start the embedded container with these properties; the
        // instance itself is discarded.
        new InitialContext(properties);
        session = (DefinitionSessionRemote) new ServiceLocator(FACTORY, "", "").getService(DefinitionSessionRemote.class);
    }

    @Test
    public void deployedArchiveIsLatestDefinitionAndRedeployMakesVersionTwo() throws Exception {
        // The nanoTime suffix gives a definition name no earlier run used, so the first deploy
        // starts at version 1.
        String name = "Remoto " + System.nanoTime();
        byte[] archive = TestArchive.build("<process-definition name='" + name + "'>"
                + "<start-state name='inicio'><transition to='fim'/></start-state><end-state name='fim'/>"
                + "</process-definition>", null);
        session.deployProcessArchive(archive);
        assertEquals(new Integer(1), latestVersion(name));
        session.deployProcessArchive(archive);
        assertEquals(new Integer(2), latestVersion(name));
    }

    /**
     * Scans the latest definitions for one with this name and returns its version, or null if none
     * matches.
     */
    private static Integer latestVersion(String name) {
        ExecutionReadService reader = JbpmServiceFactory.getInstance().openExecutionService();
        try {
            for (Iterator it = reader.getLatestDefinitions().iterator(); it.hasNext();) {
                Definition definition = (Definition) it.next();
                if (definition.getName().equals(name)) {
                    return definition.getVersion();
                }
            }
            return null;
        } finally {
            reader.close();
        }
    }

    @Test
    public void rolesAndProcessTypesHoldTheSeed() throws Exception {
        List roles = session.getAllRole();
        boolean root = false;
        for (Iterator it = roles.iterator(); it.hasNext();) {
            // The |= keeps a flag true once its name has been seen, so the order of the list does
            // not matter.
            root |= "root".equals(((Role) it.next()).getName());
        }
        assertTrue(root);
        List types = session.getAllProcessType();
        boolean procedimento = false;
        boolean normativo = false;
        for (Iterator it = types.iterator(); it.hasNext();) {
            String type = ((ProcessType) it.next()).getName();
            procedimento |= "Procedimento".equals(type);
            normativo |= "Normativo".equals(type);
        }
        assertTrue(procedimento && normativo);
    }

    @Test(expected = JpdlException.class)
    public void malformedArchiveGivesJpdlException() throws Exception {
        // The XML stops in the middle of a tag, so parsing the archive fails.
        session.deployProcessArchive(TestArchive.build("<process-definition name='x'><state", null));
    }

    @Test
    public void otherServiceIsRefused() {
        try {
            // Only the remote interface is served. Asking for the local one ends in a
            // RuntimeException whose message names the requested class.
            new ServiceLocator(FACTORY, "", "").getService(DefinitionSessionLocal.class);
            fail();
        } catch (RuntimeException e) {
            assertEquals("couldn't get service eflow.ejb.DefinitionSessionLocal", e.getMessage());
        }
    }
}
