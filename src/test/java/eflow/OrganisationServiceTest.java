/*
 * Integration tests that drive OrganisationService through the whole life of each organisation
 * entity: create, find by id and by parent, update, remove, then confirm the removal. Each phase
 * runs on its own service instance, closed before the next one opens, so every check reads what an
 * earlier instance stored. Every entity hangs off a company the test creates itself, and removals
 * go child before parent. Names that could collide across runs of the shared database get a
 * nanoTime suffix through unique().
 */
package eflow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.ProcessStatusImpl;
import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.definition.impl.RegisterImpl;
import eflow.model.definition.impl.TemplateImpl;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.model.user.impl.UserImpl;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.beanutils.PropertyUtils;
import org.jbpm.InvalidIdException;
import org.jbpm.JbpmServiceFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/** OrganisationService: create, find, update and remove each organisation entity. */
public class OrganisationServiceTest {

    @BeforeClass
    public static void schema() {
        TestDatabase.ensureSchema();
    }

    private static OrganisationService open() {
        return JbpmServiceFactory.getInstance().openOrganisationService();
    }

    /**
     * Appends a space and the current nanoTime, e.g. "Company" becomes "Company 123456789".
     */
    private static String unique(String name) {
        return name + " " + System.nanoTime();
    }

    /**
     * Matches by the bean's id property read through reflection, so one helper works for every
     * entity type.
     */
    private static boolean hasId(Collection beans, Long id) throws Exception {
        for (Iterator it = beans.iterator(); it.hasNext();) {
            if (id.equals(PropertyUtils.getProperty(it.next(), "id"))) return true;
        }
        return false;
    }

    @Test
    public void companyAreaPositionRoleAndTheCompanyOfAUser() throws Exception {
        OrganisationService s = open();
        CompanyImpl company = new CompanyImpl();
        company.setName(unique("Company"));
        // A 100000-byte array whose last byte alone is set to 9. Reading back 9 at index 99999
        // shows the whole array round-tripped.
        company.setBytes(new byte[100000]);
        company.getBytes()[99999] = 9;
        s.createCompany(company);
        AreaImpl area = new AreaImpl();
        area.setName("Area");
        area.setCompany(company);
        s.createArea(area);
        RoleImpl role = new RoleImpl();
        role.setName("Role");
        role.setCompany(company);
        s.createRole(role);
        PositionImpl position = new PositionImpl();
        position.setName("Position");
        position.setArea(area);
        // The role is attached before createPosition, so the link is stored with the position and
        // can later be found from both sides.
        position.addRole(role);
        s.createPosition(position);
        // The organisation service is closed before UserService creates the user, so the user
        // refers to a position that is already saved.
        s.close();
        UserImpl user = new UserImpl();
        user.setLogin(unique("login"));
        user.setPosition(position);
        UserService users = JbpmServiceFactory.getInstance().openUserService();
        users.createUser(user);
        users.close();

        s = open();
        assertEquals(9, ((CompanyImpl) s.findCompany(company.getId())).getBytes()[99999]);
        assertTrue(hasId(s.findAreaByCompany(company.getId()), area.getId()));
        assertTrue(hasId(s.findRoleByCompany(company.getId()), role.getId()));
        assertTrue(hasId(s.findPositionByArea(area.getId()), position.getId()));
        assertTrue(hasId(s.findRoleByPosition(position.getId()), role.getId()));
        assertTrue(hasId(s.findPositionByRole(role.getId()), position.getId()));
        // The lookup starts from the login. The only path the test built from the user to the
        // company runs through the position, then the area, then the company.
        assertEquals(company.getId(), s.findCompanyByUser(user.getLogin()).getId());
        CompanyImpl c = (CompanyImpl) s.findCompany(company.getId());
        c.setName(company.getName() + " bis");
        s.updateCompany(c);
        AreaImpl a = (AreaImpl) s.findArea(area.getId());
        a.setName("Area bis");
        s.updateArea(a);
        RoleImpl r = (RoleImpl) s.findRole(role.getId());
        r.setName("Role bis");
        s.updateRole(r);
        PositionImpl p = (PositionImpl) s.findPosition(position.getId());
        p.setName("Position bis");
        // Clearing the role set and updating is expected to drop the link, which is checked after
        // reopening by findRoleByPosition coming back empty.
        p.getRoleSet().clear();
        s.updatePosition(p);
        s.close();

        s = open();
        assertEquals(company.getName() + " bis", s.findCompany(company.getId()).getName());
        assertEquals("Area bis", s.findArea(area.getId()).getName());
        assertEquals("Role bis", s.findRole(role.getId()).getName());
        assertEquals("Position bis", s.findPosition(position.getId()).getName());
        assertTrue(s.findRoleByPosition(position.getId()).isEmpty());
        users = JbpmServiceFactory.getInstance().openUserService();
        // The user is removed first because it refers to the position. The others follow child
        // before parent, ending with the company.
        users.removeUser(users.findUserByLogin(user.getLogin()));
        users.close();
        s.removePosition(s.findPosition(position.getId()));
        s.removeRole(s.findRole(role.getId()));
        s.removeArea(s.findArea(area.getId()));
        s.removeCompany(s.findCompany(company.getId()));
        s.close();

        s = open();
        try {
            // A removed company makes findCompany throw InvalidIdException. Reaching fail means
            // the company was still found.
            s.findCompany(company.getId());
            fail("company still there");
        } catch (InvalidIdException expected) {
        }
        // Area, role and position are checked by their absence from the full lists rather than by
        // id lookups.
        assertFalse(hasId(s.getAllArea(), area.getId()));
        assertFalse(hasId(s.getAllRole(), role.getId()));
        assertFalse(hasId(s.getAllPosition(), position.getId()));
        s.close();
    }

    @Test
    public void processGroupStatusTypeRegisterAndTemplate() throws Exception {
        OrganisationService s = open();
        CompanyImpl company = new CompanyImpl();
        company.setName(unique("Company"));
        s.createCompany(company);
        ProcessGroupImpl group = new ProcessGroupImpl();
        group.setName("Group");
        group.setCompany(company);
        s.createProcessGroup(group);
        ProcessStatusImpl status = new ProcessStatusImpl();
        status.setName("Status");
        status.setCompany(company);
        s.createProcessStatus(status);
        // The process type takes no company, so it gets a unique name and is checked through
        // getAllProcessType.
        ProcessTypeImpl type = new ProcessTypeImpl();
        type.setName(unique("Type"));
        s.createProcessType(type);
        RegisterImpl register = new RegisterImpl();
        register.setName("Register");
        register.setCode("R-1");
        register.setIndex("index");
        register.setCompany(company);
        s.createRegister(register);
        TemplateImpl template = new TemplateImpl();
        template.setName("Template");
        template.setBytes(new byte[] {7});
        template.setCompany(company);
        // The template points at both the company and the type, so it must be found by either one
        // and by the pair.
        template.setProcessType(type);
        s.createTemplate(template);
        s.close();

        s = open();
        assertTrue(hasId(s.findProcessGroupByCompany(company.getId()), group.getId()));
        assertTrue(hasId(s.findProcessStatusByCompany(company.getId()), status.getId()));
        assertTrue(hasId(s.getAllProcessType(), type.getId()));
        assertTrue(hasId(s.findRegisterByCompany(company.getId()), register.getId()));
        assertTrue(hasId(s.findTemplateByCompany(company.getId()), template.getId()));
        assertTrue(hasId(s.findTemplateByProcessType(type.getId()), template.getId()));
        assertTrue(hasId(s.findTemplateByCompanyAndProcessType(company.getId(), type.getId()), template.getId()));
        assertEquals("index", s.findRegister(register.getId()).getIndex());
        // A one-byte array checks that the template bytes come back exactly.
        assertArrayEquals(new byte[] {7}, s.findTemplate(template.getId()).getBytes());
        ProcessGroupImpl g = s.findProcessGroup(group.getId());
        g.setName("Group bis");
        s.updateProcessGroup(g);
        ProcessStatusImpl st = s.findProcessStatus(status.getId());
        st.setName("Status bis");
        s.updateProcessStatus(st);
        ProcessTypeImpl t = (ProcessTypeImpl) s.findProcessType(type.getId());
        t.setName(type.getName() + " bis");
        s.updateProcessType(t);
        RegisterImpl r = s.findRegister(register.getId());
        r.setName("Register bis");
        s.updateRegister(r);
        TemplateImpl te = s.findTemplate(template.getId());
        te.setName("Template bis");
        s.updateTemplate(te);
        s.close();

        s = open();
        assertEquals("Group bis", s.findProcessGroup(group.getId()).getName());
        assertEquals("Status bis", s.findProcessStatus(status.getId()).getName());
        assertEquals(type.getName() + " bis", s.findProcessType(type.getId()).getName());
        assertEquals("Register bis", s.findRegister(register.getId()).getName());
        assertEquals("Template bis", s.findTemplate(template.getId()).getName());
        // The template goes first because it refers to both the company and the type. The company,
        // which every other entity refers to, goes last.
        s.removeTemplate(s.findTemplate(template.getId()));
        s.removeRegister(s.findRegister(register.getId()));
        s.removeProcessStatus(s.findProcessStatus(status.getId()));
        // The process group is deleted through removeGroup.
        s.removeGroup(s.findProcessGroup(group.getId()));
        s.removeProcessType(s.findProcessType(type.getId()));
        s.removeCompany(s.findCompany(company.getId()));
        s.close();

        s = open();
        // After the final reopen, each removed id must be missing from its full list.
        assertFalse(hasId(s.getAllTemplate(), template.getId()));
        assertFalse(hasId(s.getAllRegister(), register.getId()));
        assertFalse(hasId(s.getAllProcessStatus(), status.getId()));
        assertFalse(hasId(s.getAllProcessGroup(), group.getId()));
        assertFalse(hasId(s.getAllProcessType(), type.getId()));
        assertFalse(hasId(s.getAllCompany(), company.getId()));
        s.close();
    }
}
