/*
 * Checks the database that GeradorSchema builds through TestDatabase: the seeded user, its company
 * and its single role. Also checks that running AtualizadorSchema leaves existing rows in place.
 * Both tests share one database with the other test classes.
 */
package eflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.model.user.impl.UserImpl;

import java.util.Iterator;
import java.util.List;

import org.jbpm.JbpmServiceFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/** GeradorSchema creates and seeds the database, AtualizadorSchema updates it in place. */
public class SchemaToolsTest {

    @BeforeClass
    public static void schema() {
        TestDatabase.ensureSchema();
    }

    @Test
    public void seededUserLogsInWithRootRoleInCompanyEflow() {
        UserService users = JbpmServiceFactory.getInstance().openUserService();
        OrganisationService organisation = JbpmServiceFactory.getInstance().openOrganisationService();
        try {
            // The seeded credentials must log in, and the account must be active.
            UserImpl user = (UserImpl) users.findUserByLoginPassword("", "");
            assertNotNull(user);
            assertTrue(user.isAtivo());
            assertEquals("eflow", user.getName());
            assertEquals("E-Flow", organisation.findCompanyByUser("").getName());
            List roles = organisation.findRoleByUser("");
            // The user has exactly one role, named root. The same role must also be reached
            // through the user's position, though only the first role found there is checked.
            assertEquals(1, roles.size());
            assertEquals("root", ((RoleImpl) roles.get(0)).getName());
            Iterator it = organisation.findRoleByPosition(user.getPosition().getId()).iterator();
            assertEquals("root", ((RoleImpl) it.next()).getName());
        } finally {
            users.close();
            organisation.close();
        }
    }

    @Test
    public void atualizadorSchemaKeepsTheRows() throws Exception {
        OrganisationService organisation = JbpmServiceFactory.getInstance().openOrganisationService();
        CompanyImpl company = new CompanyImpl();
        // The company is written before the update runs, so finding it afterwards shows
        // AtualizadorSchema kept the data.
        company.setName("Atualizador " + System.nanoTime());
        organisation.createCompany(company);
        organisation.close();

        // Run as the command-line tool would be, with no arguments, against the same database.
        AtualizadorSchema.main(new String[0]);

        organisation = JbpmServiceFactory.getInstance().openOrganisationService();
        UserService users = JbpmServiceFactory.getInstance().openUserService();
        try {
            assertEquals(company.getName(), organisation.findCompany(company.getId()).getName());
            // The seed must survive the update too.
            assertNotNull(users.findUserByLoginPassword("", ""));
        } finally {
            organisation.close();
            users.close();
        }
    }
}
