/*
 * Drives the organisation and process administration screens against the shared test server
 * through a logged-in Browser, with fixtures created directly through OrganisationService and
 * UserService. Class setup creates the admin user, looks up its company and creates a second
 * company. Most tests then build their own companies, areas, positions and roles, naming each with
 * the run prefix P so rows left by earlier runs stay out of the assertions. Ids of rows created
 * over HTTP are read back from the returned list pages with idAfter, and stored bytes are checked
 * by reloading entities through the services. One test logs in a second user whose position lies
 * in another company and checks that this user only reaches its own company.
 */
package eflow.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eflow.OrganisationService;
import eflow.UserService;
import eflow.client.EflowDelegate;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.definition.impl.TemplateImpl;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.model.user.impl.UserImpl;
import eflow.web.WebTestServer.Browser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jbpm.JbpmServiceFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/** The organisation and process administration screens over HTTP. */
public class AdminWebTest {

    /**
     * Run prefix for every name the tests create: "adm" plus the last five digits of the current
     * time in milliseconds. For example, 1234567890123 gives "adm90123". The value ranges from 0
     * to 99999 with no zero padding.
     */
    private static final String P = "adm" + System.currentTimeMillis() % 100000;

    /** Logged in as a user of the seeded company "E-Flow", which sees every company. */
    private static Browser admin;
    /**
     * Company of the admin user, known only after that user exists; the company-bound CRUD tests
     * create their rows here.
     */
    private static CompanyImpl eflow;
    /**
     * Second company; rows created under eflow must not appear when filtering by it.
     */
    private static CompanyImpl other;

    /**
     * Starts the server before any request, creates the admin user and logs the shared browser in;
     * every other test depends on this login.
     */
    @BeforeClass
    public static void adminOfEFlow() throws Exception {
        WebTestServer.start();
        UserService users = JbpmServiceFactory.getInstance().openUserService();
        UserImpl user = new UserImpl();
        user.setLogin(P + "admin");
        user.setPassword("senha");
        user.setName("Administrador");
        user.setTipo("4");
        user.setAtivo(true);
        // Reusing an existing user's position places the admin in that user's company, which
        // findCompanyByUser then returns as eflow.
        user.setPosition(((UserImpl) users.findUserByLogin("")).getPosition());
        users.createUser(user);
        users.close();
        OrganisationService s = open();
        eflow = (CompanyImpl) s.findCompanyByUser(user.getLogin());
        other = company(s, P + "Outra");
        s.close();
        admin = new Browser();
        // Every later text call and admin.post runs on this same Browser instance after the login.
        admin.post("login.do", "method", "login", "user", user.getLogin(), "password", "senha");
    }

    /**
     * One company with two areas, each holding one position: filtering by company must list both
     * positions, and filtering by one area must list only that area's position.
     */
    @Test
    public void choosingACompanyThenAnAreaNarrowsThePositions() throws Exception {
        OrganisationService s = open();
        CompanyImpl company = company(s, P + "Filtro");
        AreaImpl vendas = area(s, company, P + "Vendas");
        position(s, vendas, P + "Vendedor");
        position(s, area(s, company, P + "Compras"), P + "Comprador");
        s.close();

        String byCompany = text("organisation.do?method=filter&redirect=position&idCompany=" + company.getId());
        assertTrue(byCompany, byCompany.contains(P + "Vendedor") && byCompany.contains(P + "Comprador"));
        String byArea = text("organisation.do?method=filter&redirect=position&idArea=" + vendas.getId());
        assertTrue(byArea, byArea.contains(P + "Vendedor"));
        assertFalse(byArea.contains(P + "Comprador"));
    }

    @Test
    public void companyIsCreatedWithItsLogoEditedAndRemoved() throws Exception {
        // Bytes that must come back unchanged from the stored company.
        byte[] logo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        String list = admin.postMultipart("company.do", "logo", "logo.png", logo,
                "method", "create", "name", P + "Empresa", "description", "nova").text();
        // Create answers with the company list; the new id comes from the edit link after the
        // company's name cell.
        String id = idAfter(list, P + "Empresa", "company.do?method=prepareUpdate&amp;id=");
        OrganisationService s = open();
        assertArrayEquals(logo, ((CompanyImpl) s.findCompany(new Long(id))).getBytes());
        s.close();

        assertTrue(text("company.do?method=prepareUpdate&id=" + id).contains("value=\"" + P + "Empresa\""));
        // An update posted with an empty file part must leave the stored logo as it was, which the
        // reload below checks.
        list = admin.postMultipart("company.do", "logo", "", new byte[0],
                "method", "update", "id", id, "name", P + "Renomeada", "description", "alterada").text();
        assertTrue(list, list.contains(P + "Renomeada"));
        s = open();
        assertArrayEquals("an edit with no new file keeps the logo", logo, ((CompanyImpl) s.findCompany(new Long(id))).getBytes());
        s.close();

        // Remove answers with the list again, which must no longer show the renamed company.
        list = text("company.do?method=remove&id=" + id);
        assertFalse(list, list.contains(P + "Renomeada"));
    }

    @Test
    public void copyOfACompanyBringsItsAreasPositionsRolesAndProcessGroups() throws Exception {
        // Builds a source company holding an area with a position, a role and a process group. It
        // then copies the company over HTTP and checks that each kind appears in the filters for
        // the copy's id.
        OrganisationService s = open();
        CompanyImpl source = company(s, P + "Origem");
        position(s, area(s, source, P + "AreaOrigem"), P + "CargoOrigem");
        RoleImpl role = new RoleImpl();
        role.setName(P + "PapelOrigem");
        role.setCompany(source);
        s.createRole(role);
        ProcessGroupImpl group = new ProcessGroupImpl();
        group.setName(P + "GrupoOrigem");
        group.setCompany(source);
        s.createProcessGroup(group);
        s.close();

        // The copy form must carry the source id as a field value.
        assertTrue(text("company.do?method=prepareCopy&id=" + source.getId()).contains("value=\"" + source.getId() + "\""));
        String list = admin.postMultipart("company.do", "logo", "copia.png", new byte[] {1},
                "method", "copy", "id", source.getId().toString(), "name", P + "Copia", "description", "copia").text();
        String copy = idAfter(list, P + "Copia", "company.do?method=prepareUpdate&amp;id=");

        String positions = text("organisation.do?method=filter&redirect=position&idCompany=" + copy);
        assertTrue(positions, positions.contains(P + "AreaOrigem") && positions.contains(P + "CargoOrigem"));
        assertTrue(text("role.do?method=filter&idCompany=" + copy).contains(P + "PapelOrigem"));
        assertTrue(text("processGroup.do?method=filter&idCompany=" + copy).contains(P + "GrupoOrigem"));
    }

    @Test
    public void aUserOfAnotherCompanyThanEFlowKeepsToItsOwnCompany() throws Exception {
        // Positions in eflow and in other, plus a third company; the user created below sits in
        // other's position and logs in with its own Browser.
        OrganisationService s = open();
        position(s, area(s, eflow, P + "AreaEFlow"), P + "CargoEFlow");
        PositionImpl own = position(s, area(s, other, P + "AreaPropria"), P + "CargoProprio");
        CompanyImpl third = company(s, P + "Alheia");
        s.close();
        UserService users = JbpmServiceFactory.getInstance().openUserService();
        UserImpl user = new UserImpl();
        user.setLogin(P + "outra");
        user.setPassword("senha");
        user.setTipo("4");
        user.setAtivo(true);
        user.setPosition(own);
        users.createUser(user);
        users.close();
        Browser browser = new Browser();
        browser.post("login.do", "method", "login", "user", user.getLogin(), "password", "senha");

        // Asked for eflow's positions, this user must still get its own company's list: its own
        // position shows and eflow's does not.
        String positions = browser.get("organisation.do?method=filter&redirect=position&idCompany=" + eflow.getId()).text();
        assertTrue(positions, positions.contains(P + "CargoProprio") && !positions.contains(P + "CargoEFlow"));
        // Updating or removing a company outside the user's own must answer with the error text.
        String update = browser.postMultipart("company.do", "logo", "", new byte[0],
                "method", "update", "id", third.getId().toString(), "name", P + "Tomada").text();
        assertTrue(update, update.contains("Erro ao alterar a empresa."));
        String remove = browser.get("company.do?method=remove&id=" + third.getId()).text();
        assertTrue(remove, remove.contains("Erro ao remover a empresa."));
        // The admin's list still shows the third company under its first name, so neither call
        // changed it.
        assertTrue(text("company.do?method=list").contains(">" + P + "Alheia<"));
    }

    @Test
    public void removingACompanyThatDoesNotExistShowsTheErrorPage() throws Exception {
        // The tests create no company with this id; remove must reach the error page, not the
        // list.
        String page = text("company.do?method=remove&id=987654321");
        assertTrue(page, page.contains("Erro ao remover a empresa."));
    }

    @Test
    public void positionIsCreatedInAnAreaAndARoleIsAddedAndRemoved() throws Exception {
        // Creates a company, area and role directly, then visits the company filter and the area
        // filter before the create form, in the same order the first test checks.
        OrganisationService s = open();
        CompanyImpl company = company(s, P + "Cargos");
        AreaImpl area = area(s, company, P + "Fabrica");
        RoleImpl role = new RoleImpl();
        role.setName(P + "Operador");
        role.setCompany(company);
        s.createRole(role);
        s.close();
        text("organisation.do?method=filter&redirect=position&idCompany=" + company.getId());
        text("organisation.do?method=filter&redirect=position&idArea=" + area.getId());
        // The create form keeps the chosen area id in a field value.
        assertTrue(text("position.do?method=prepareCreate&idArea=" + area.getId()).contains("value=\"" + area.getId() + "\""));

        // Creating the position answers with its role assignment page. That page offers the
        // company's role as an option and has no remove link for it yet.
        String roles = admin.post("position.do", "method", "create", "name", P + "Torneiro", "description", "",
                "idArea", area.getId().toString(), "idCompany", company.getId().toString()).text();
        assertTrue(roles, roles.contains("<option value=\"" + role.getId() + "\">" + P + "Operador"));
        String remove = "assignRolePosition.do?method=removeRole&amp;idRole=" + role.getId();
        assertFalse(roles.contains(remove));
        // addRole names only the role, so it goes to the position of the last step; the remove
        // link then appears, and following it takes the role off again.
        roles = admin.post("assignRolePosition.do", "method", "addRole", "idRoleList", role.getId().toString()).text();
        assertTrue(roles, roles.contains(remove));
        roles = text("assignRolePosition.do?method=removeRole&idRole=" + role.getId());
        assertFalse(roles, roles.contains(remove));
        assertTrue(text("position.do?method=filter").contains(P + "Torneiro"));
    }

    @Test
    public void afterAPositionIsCreatedARoleAddedOnAnotherPositionsPageGoesToThatPosition() throws Exception {
        // Mecanico is created directly and Pintor over HTTP afterwards. Adding a role from
        // Mecanico's assignment page must attach it to Mecanico, not to the position created last.
        OrganisationService s = open();
        CompanyImpl company = company(s, P + "Papeis");
        AreaImpl area = area(s, company, P + "Oficina");
        PositionImpl other = position(s, area, P + "Mecanico");
        RoleImpl role = new RoleImpl();
        role.setName(P + "Soldador");
        role.setCompany(company);
        s.createRole(role);
        s.close();
        admin.post("position.do", "method", "create", "name", P + "Pintor", "description", "",
                "idArea", area.getId().toString(), "idCompany", company.getId().toString());

        String page = "position.do?method=prepareAssignRole&id=" + other.getId() + "&idCompany=" + company.getId();
        String remove = "assignRolePosition.do?method=removeRole&amp;idRole=" + role.getId();
        assertFalse(text(page).contains(remove));
        admin.post("assignRolePosition.do", "method", "addRole", "idRoleList", role.getId().toString());
        assertTrue(text(page).contains(remove));
    }

    @Test
    public void roleCrudAndFilter() throws Exception {
        crudOfTheCompany("role");
    }

    @Test
    public void processGroupCrudAndFilter() throws Exception {
        crudOfTheCompany("processGroup");
    }

    @Test
    public void processStatusCrudAndFilter() throws Exception {
        crudOfTheCompany("processStatus");
    }

    @Test
    public void qualityRecordCrudAndFilter() throws Exception {
        // Quality records use the register action and also need code and local fields.
        crudOfTheCompany("register", "code", "RQ-01", "local", "Arquivo central");
    }

    @Test
    public void processTypeCrud() throws Exception {
        // Process types have no company; their edit and remove links use processTypeId, while the
        // update post uses id.
        String list = admin.post("processType.do", "method", "create", "name", P + "Tipo").text();
        String id = idAfter(list, P + "Tipo", "processType.do?method=prepareUpdate&amp;processTypeId=");
        assertTrue(text("processType.do?method=prepareUpdate&processTypeId=" + id).contains("value=\"" + P + "Tipo\""));
        list = admin.post("processType.do", "method", "update", "id", id, "name", P + "Outro").text();
        assertTrue(list, list.contains(P + "Outro"));
        list = text("processType.do?method=remove&processTypeId=" + id);
        assertFalse(list, list.contains(P + "Outro"));
    }

    @Test
    public void templateIsUploadedForACompanyAndProcessTypeEditedFilteredAndRemoved() throws Exception {
        // A process type created directly must show in the template list, and the create form must
        // carry its id.
        OrganisationService s = open();
        ProcessTypeImpl type = new ProcessTypeImpl();
        type.setName(P + "TipoModelo");
        s.createProcessType(type);
        s.close();
        String e = eflow.getId().toString();
        assertTrue(text("template.do?method=list").contains(P + "TipoModelo"));
        String form = text("template.do?method=prepareCreate&idCompany=" + e + "&idProcessType=" + type.getId());
        assertTrue(form, form.contains("name=\"idProcessType\" value=\"" + type.getId() + "\""));

        // The uploaded file is compared byte for byte with the stored template.
        byte[] file = "modelo de documento".getBytes("UTF-8");
        String list = admin.postMultipart("template.do", "file", "modelo.rtf", file, "method", "create",
                "idCompany", e, "idProcessType", type.getId().toString(), "name", P + "Modelo", "description", "").text();
        String id = idAfter(list, P + "Modelo", "template.do?method=prepareUpdate&amp;id=");
        // The stored template is read back through EflowDelegate from a TemplateImpl that holds
        // only the id.
        EflowDelegate delegate = new EflowDelegate();
        TemplateImpl template = new TemplateImpl();
        template.setId(new Long(id));
        template = delegate.getTemplate(template);
        delegate.close();
        assertArrayEquals(file, template.getBytes());
        assertTrue(type.getId().equals(template.getProcessType().getId()));

        assertTrue(text("template.do?method=prepareUpdate&id=" + id).contains("value=\"" + P + "Modelo\""));
        // The update posts an empty file part and only renames the template.
        list = admin.postMultipart("template.do", "file", "", new byte[0], "method", "update", "id", id,
                "idCompany", e, "name", P + "Revisado", "description", "").text();
        assertTrue(list, list.contains(P + "Revisado"));

        assertTrue(text("organisation.do?method=filter&redirect=template&idCompany=" + e).contains(P + "Revisado"));
        // Filtering by the other company must not show eflow's template.
        assertFalse(text("organisation.do?method=filter&redirect=template&idCompany=" + other.getId()).contains(P + "Revisado"));
        list = text("template.do?method=remove&id=" + id);
        assertFalse(list, list.contains(P + "Revisado"));
    }

    /** Create, edit, list, filter by company and remove through one of the company-bound actions. */
    private static void crudOfTheCompany(String action, String... fields) throws Exception {
        String e = eflow.getId().toString();
        // Names such as P + "roleUm" and P + "roleDois" differ per action, so the four CRUD tests
        // never see each other's rows.
        String first = P + action + "Um", second = P + action + "Dois";
        // Extra fields go after the common pairs; see with.
        String list = admin.post(action + ".do", with(fields, "method", "create", "idCompany", e, "name", first, "description", "")).text();
        String id = idAfter(list, first, action + ".do?method=prepareUpdate&amp;id=");
        assertTrue(text(action + ".do?method=prepareUpdate&id=" + id).contains("value=\"" + first + "\""));
        list = admin.post(action + ".do", with(fields, "method", "update", "id", id, "idCompany", e, "name", second, "description", "")).text();
        // The update must replace the name, not add a second row.
        assertTrue(list, list.contains(second) && !list.contains(first));
        assertTrue(text(action + ".do?method=filter&idCompany=" + e).contains(second));
        // Filtering by the other company must hide the row, which shows the filter really narrows
        // by company.
        assertFalse(text(action + ".do?method=filter&idCompany=" + other.getId()).contains(second));
        list = text(action + ".do?method=remove&id=" + id);
        assertFalse(list, list.contains(second));
    }

    /**
     * Joins the arrays with fields first and extra after. For example, with({"code","RQ-01"},
     * "method","create") gives {"method","create","code","RQ-01"}. Both arrays are name/value
     * pairs, so extra must have an even length to keep the pairing.
     */
    private static String[] with(String[] extra, String... fields) {
        String[] all = new String[fields.length + extra.length];
        System.arraycopy(fields, 0, all, 0, fields.length);
        System.arraycopy(extra, 0, all, fields.length, extra.length);
        return all;
    }

    /**
     * GETs a path on the admin's browser and returns the body as text.
     */
    private static String text(String path) throws Exception {
        return admin.get(path).text();
    }

    /** The id in the first link starting with linkPrefix after the cell showing name. */
    private static String idAfter(String page, String name, String linkPrefix) {
        // The name is searched as a whole cell text between > and <, so a longer name that merely
        // starts with it does not match.
        int at = page.indexOf(">" + name + "<");
        assertTrue(page, at >= 0);
        // The prefix is quoted because it contains ? and . characters; the prefixes already hold
        // the &amp; that the HTML writes for & inside links.
        Matcher m = Pattern.compile(Pattern.quote(linkPrefix) + "(\\d+)").matcher(page);
        // find(at) starts the search at the name's cell, skipping links of rows listed earlier.
        // For example, a cell at index 500 and a first matching link at 530 ending "id=42" yield
        // "42".
        assertTrue(page, m.find(at));
        return m.group(1);
    }

    /**
     * Every caller closes the service it opens.
     */
    private static OrganisationService open() {
        return JbpmServiceFactory.getInstance().openOrganisationService();
    }

    /**
     * Each of these helpers saves one new entity through the given open service and returns that
     * same object, whose id the tests then read.
     */
    private static CompanyImpl company(OrganisationService s, String name) {
        CompanyImpl company = new CompanyImpl();
        company.setName(name);
        s.createCompany(company);
        return company;
    }

    private static AreaImpl area(OrganisationService s, CompanyImpl company, String name) {
        AreaImpl area = new AreaImpl();
        area.setName(name);
        area.setCompany(company);
        s.createArea(area);
        return area;
    }

    private static PositionImpl position(OrganisationService s, AreaImpl area, String name) {
        PositionImpl position = new PositionImpl();
        position.setName(name);
        position.setArea(area);
        s.createPosition(position);
        return position;
    }
}
