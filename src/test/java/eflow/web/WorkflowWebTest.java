package eflow.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eflow.OrganisationService;
import eflow.UserService;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.user.impl.UserImpl;
import eflow.web.WebTestServer.Browser;
import eflow.web.WebTestServer.Page;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;

import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.par.TestArchive;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Log in, the home page, starting processes, doing tasks, the file download, the header tags and the
 * notifications, over HTTP against the web application.
 */
public class WorkflowWebTest {

    /**
     * Millis modulo 100000 gives a number from 0 to 99999; for example, millis ending in ...12345
     * give "web12345". Logins, e-mails, company and process names all carry it.
     */
    private static final String PREFIX = "web" + System.currentTimeMillis() % 100000;

    /**
     * The text is ASCII, so getBytes with the platform charset gives the same bytes everywhere;
     * the download test compares them byte for byte.
     */
    private static final byte[] LEIAME = "Leia-me do processo de pedidos.\n".getBytes();

    /**
     * Set once in the class setup and read by every test; requerente starts processes, analista
     * does Analisar and executor is picked as the next actor.
     */
    private static UserImpl requerente;
    private static UserImpl analista;
    private static UserImpl executor;
    private static DefinitionImpl definition;
    private static PositionImpl position;

    @BeforeClass
    public static void startServerAndDeployProcess() throws Exception {
        // Must come first: it creates the schema and points CONFIGURATION at the test copy before
        // any service is opened.
        WebTestServer.start();
        OrganisationService organisation = JbpmServiceFactory.getInstance().openOrganisationService();
        CompanyImpl company = new CompanyImpl();
        company.setName("Empresa " + PREFIX);
        organisation.createCompany(company);
        AreaImpl area = new AreaImpl();
        area.setName("Compras");
        area.setCompany(company);
        organisation.createArea(area);
        // Kept in a static field because createUser assigns it to each new user.
        position = new PositionImpl();
        position.setName("Comprador");
        position.setArea(area);
        organisation.createPosition(position);
        ProcessGroupImpl group = new ProcessGroupImpl();
        group.setName("Pedidos");
        group.setCompany(company);
        organisation.createProcessGroup(group);
        // All four organisation rows are created before this single close.
        organisation.close();
        requerente = createUser("requerente", "2", null);
        analista = createUser("analista", "2", null);
        // Only the executor gets a mobile number: "719" plus the nano time modulo 10^7, padded to
        // seven digits. For example, 42 gives "7190000042", ten digits, and the SMS check then
        // looks for digits 3 to 10, "90000004".
        executor = createUser("executor", "2", "719" + String.format("%07d", System.nanoTime() % 10000000));

        // The analista swimlane is assigned to the analyst's login and the executor swimlane to
        // the requester's. Entering Analisar runs UserListHandler with "@user." plus the
        // executor's login, and the tests pick the executor through actorNextAtiv. time='60' is
        // what the task page shows as "(60 minutos)".
        String processDefinition = "<process-definition name='Pedido " + PREFIX + "' code='PED-" + PREFIX + "'>"
            + "<swimlane name='requester' description='todos'/>"
            + "<swimlane name='analista'><delegation class='eflow.delegation.ActorAssignmentHandler'>" + analista.getLogin() + "</delegation></swimlane>"
            + "<swimlane name='executor'><delegation class='eflow.delegation.ActorAssignmentHandler'>" + requerente.getLogin() + "</delegation></swimlane>"
            + "<start-state name='Abrir pedido'><transition name='enviar' to='Analisar'/></start-state>"
            + "<state name='Analisar' swimlane='analista' time='60'>"
            + "  <action event='node-enter'><delegation class='eflow.delegation.action.UserListHandler'>@user." + executor.getLogin() + "</delegation></action>"
            + "  <transition name='recusar' to='fim'/><transition name='aprovar' to='Executar'/></state>"
            + "<state name='Executar' swimlane='executor'><transition to='fim'/></state>"
            + "<end-state name='fim'/>"
            + "</process-definition>";
        // The field names here match what the tests post: descricao on the start form, plus
        // message on Analisar.
        String forms = "<forms>"
            + "<form state='Abrir pedido'><field name='descricao' label='Descrição'/></form>"
            + "<form state='Analisar'><field name='descricao' label='Descrição'/><field name='message' label='Mensagem'/></form>"
            + "</forms>";
        // Raw map from archive entry name to content: a String for forms.xml, bytes for
        // leiame.txt.
        Map entries = new HashMap();
        entries.put("forms.xml", forms);
        entries.put("leiame.txt", LEIAME);
        DefinitionImpl def = new DefinitionImpl();
        def.setProcessGroup(group);
        // The returned definition supplies the id and name that the tests put in their URLs.
        definition = TestArchive.deploy(TestArchive.build(processDefinition, entries), def);
    }

    /** A user of its own for a test; tipo is the profile digits LoginAction reads. */
    static UserImpl createUser(String name, String tipo, String celular) {
        UserImpl user = new UserImpl();
        // Login is PREFIX plus the name, and the password is "senha-" plus the name; login() posts
        // exactly these two values.
        user.setLogin(PREFIX + name);
        user.setPassword("senha-" + name);
        user.setName("Usuario " + name);
        user.setEmail(PREFIX + name + "@eflow.example");
        user.setTipo(tipo);
        user.setCelular(celular);
        user.setAtivo(true);
        user.setPosition(position);
        UserService userService = JbpmServiceFactory.getInstance().openUserService();
        // The finally closes the service even when createUser throws.
        try {
            userService.createUser(user);
        } finally {
            userService.close();
        }
        return user;
    }

    static Browser login(UserImpl user) throws Exception {
        Browser browser = new Browser();
        // The response is discarded; what matters is the session cookie the Browser keeps for the
        // next requests.
        browser.post("login.do", "method", "login", "user", user.getLogin(), "password", user.getPassword());
        return browser;
    }

    @Test
    public void seededUserLandsOnHomeAndLogOffEndsTheSession() throws Exception {
        Browser browser = new Browser();
        // Empty user and password log in as the seeded user, whose header the test expects to read
        // "eflow []".
        Page home = browser.post("login.do", "method", "login", "user", "", "password", "");
        assertTrue(home.text(), home.text().contains("Quadro de tarefas"));
        assertTrue(home.text().contains("Usuário: eflow []"));

        // Requesting the login page ends the session, so home.do afterwards shows the password
        // field instead of the task board.
        Page logoff = browser.get("loginPage.do");
        assertTrue(logoff.text().contains("name=\"password\""));
        Page again = browser.get("home.do");
        assertFalse(again.text().contains("Quadro de tarefas"));
        assertTrue(again.text().contains("name=\"password\""));
    }

    @Test
    public void managementProfileLandsOnTheMenu() throws Exception {
        // Profile "1" lands on the menu, which links to home.do, rather than on the task board
        // that profile "2" users get.
        UserImpl gestor = createUser("gestor", "1", null);
        Page menu = new Browser().post("login.do", "method", "login", "user", gestor.getLogin(), "password", gestor.getPassword());
        assertTrue(menu.text(), menu.text().contains("Usuário: Usuario gestor [" + gestor.getLogin() + "]"));
        assertTrue(menu.text().contains("href=\"home.do\""));
        assertFalse(menu.text().contains("Quadro de tarefas"));
    }

    @Test
    public void headerShowsTheUsersNameAndLoginAsText() throws Exception {
        // The markup in the name ends up in both the display name and the login; the header must
        // show both HTML-escaped.
        Page home = login(createUser("<i>marcado</i>", "2", null)).get("home.do");
        assertTrue(home.text(), home.text().contains("Usuário: Usuario &lt;i&gt;marcado&lt;/i&gt; [" + PREFIX + "&lt;i&gt;marcado&lt;/i&gt;]"));
    }

    @Test
    public void wrongPasswordComesBackToLoginWithTheAlert() throws Exception {
        // The rejected login answers 200 with the login form itself, not an error status.
        Page page = new Browser().post("login.do", "method", "login", "user", "", "password", "errada");
        assertEquals(200, page.status);
        assertTrue(page.text().contains("name=\"password\""));
        // AlertMsg writes the text of the key errors.login that LoginAction put in "mensagem"
        assertTrue(page.text(), page.text().contains("alert('Usuário ou senha inválidos. Faça o login.')"));
    }

    /** Starts a process as the requester through its start form; returns the page shown after. */
    static Page startProcess(Browser requester, String descricao) throws Exception {
        // No tokenId is sent: start-process-instance with transition enviar creates the instance
        // and leaves Abrir pedido.
        return requester.post("taskformsubmit.do", "definitionId", definition.getId().toString(),
                "stateName", "Abrir pedido", "command", "start-process-instance",
                "descricao", descricao, "transition", "enviar");
    }

    /** The newest task linked from the user's home page. */
    static String newestTaskId(Browser browser) throws Exception {
        // Takes the first task link on the home page and treats it as the newest by the order the
        // page lists tasks in; the test fails if there is none.
        Matcher m = Pattern.compile("taskformprepare\\.do\\?tokenId=(\\d+)").matcher(browser.get("home.do").text());
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void startFormStartsTheProcessWithTheFieldValue() throws Exception {
        Browser browser = login(requerente);
        Page form = browser.get("taskformprepare.do?definitionId=" + definition.getId());
        assertTrue(form.text(), form.text().contains("name=\"descricao\""));
        assertTrue(form.text().contains("value=\"start-process-instance\""));
        assertTrue(form.text().contains("name=\"transition\" value=\"enviar\""));
        // nc.do finds the definition by its URL-encoded name and must render the same start form,
        // carrying the definition id.
        Page byName = browser.get("nc.do?nc=" + java.net.URLEncoder.encode(definition.getName(), "UTF-8"));
        assertTrue(byName.text().contains("name=\"descricao\""));
        assertTrue(byName.text().contains("value=\"" + definition.getId() + "\""));

        Page after = startProcess(browser, "Papel A4 " + PREFIX);
        // The confirmation writes the accent as the entity &aacute; and names the analyst as the
        // swimlane's actor.
        assertTrue(after.text(), after.text().contains("Atividade alocada para os usu&aacute;rios: Usuario analista"));
        // the analyst's task shows the value the start form gave the variable
        Browser analyst = login(analista);
        Page task = analyst.get("taskformprepare.do?tokenId=" + newestTaskId(analyst));
        assertTrue(task.text(), task.text().contains("value=\"Papel A4 " + PREFIX + "\""));
        assertTrue(task.text().contains("(60 minutos)"));
    }

    @Test
    public void aProcessOfAnotherCompanyDoesNotOpenItsStartForm() throws Exception {
        Browser seeded = new Browser();
        seeded.post("login.do", "method", "login", "user", "", "password", "");
        Page page = seeded.get("taskformprepare.do?definitionId=" + definition.getId());
        assertTrue(page.text(), page.text().contains("Você não pode executar este processo."));
    }

    @Test
    public void homeListsTheUsersTask() throws Exception {
        // The requester's session is used only to start the process; the analyst's own home must
        // then list the Analisar task along with the process name.
        startProcess(login(requerente), "Canetas");
        Page home = login(analista).get("home.do");
        assertTrue(home.text(), home.text().contains(">Analisar</a>"));
        assertTrue(home.text().contains("(" + definition.getName() + ")"));
    }

    @Test
    public void taskDoneWithANextActorNotifiesThemByMailAndSms() throws Exception {
        startProcess(login(requerente), "Grampeador");
        Browser analyst = login(analista);
        String tokenId = newestTaskId(analyst);
        Page task = analyst.get("taskformprepare.do?tokenId=" + tokenId);
        // the users of the rule UserListHandler set are offered as next actor (UserAssign)
        assertTrue(task.text(), task.text().contains("<option value=\"" + executor.getLogin() + "\">"));

        // end-of-state with transition aprovar leaves Analisar for Executar, and actorNextAtiv
        // hands the task to the executor rather than the swimlane's requester.
        Page after = analyst.post("taskformsubmit.do", "definitionId", definition.getId().toString(), "tokenId", tokenId,
                "stateName", "Analisar", "command", "end-of-state", "descricao", "Grampeador",
                "message", "Comprar hoje", "transition", "aprovar", "actorNextAtiv", executor.getLogin());
        assertTrue(after.text(), after.text().contains("Atividade alocada para os usu&aacute;rios: " + executor.getLogin()));
        // the next actor's home lists the task assigned to "@user.<login>"
        assertTrue(login(executor).get("home.do").text().contains(">Executar</a>"));

        // AtardeSMS sends digits 3-10 of the mobile to the gateway script
        assertTrue(WebTestServer.smsLog(), WebTestServer.smsLog().contains(executor.getCelular().substring(2, 10)
                + "|\"Usuario+executor,+existe+uma+nova+atividade+alocada+no+E-Flow+para+voce:+Executar\"|2"));

        // The mail may arrive after the HTTP response, so mailTo polls GreenMail until a message
        // naming the executor appears.
        String html = mailTo(executor.getEmail(), "Usuario executor");
        assertTrue(html, html.contains("Usuario executor"));
        assertTrue(html.contains("Comprar hoje"));
        Matcher link = Pattern.compile("href=\"([^\"]*email\\.do[^\"]*)\"").matcher(html);
        assertTrue(html, link.find());
        // The href comes from HTML, so &amp; is turned back into & before the request. A fresh
        // executor session must then open Executar on the same token.
        Page opened = login(executor).get(link.group(1).replace("&amp;", "&"));
        assertTrue(opened.text(), opened.text().contains("name=\"stateName\" value=\"Executar\""));
        assertTrue(opened.text().contains("name=\"tokenId\" value=\"" + tokenId + "\""));
    }

    /** The HTML of the first mail GreenMail received for the address that holds the text (waits for the outbox). */
    static String mailTo(String address, String text) throws Exception {
        // Up to 60 rounds of 500 ms, about 30 seconds, before giving up.
        for (int i = 0; i < 60; i++) {
            Message[] messages = WebTestServer.greenMail().getReceivedMessagesForDomain(address);
            for (int m = 0; m < messages.length; m++) {
                String html = html(messages[m]);
                // Only the first HTML part of each message is searched; messages with no HTML part
                // are skipped.
                if (html != null && html.contains(text)) return html;
            }
            Thread.sleep(500);
        }
        // The failure lists every message GreenMail holds, to show what did arrive.
        throw new AssertionError("no e-mail for " + address + " among " + Arrays.asList(WebTestServer.greenMail().getReceivedMessages()));
    }

    /**
     * Depth-first search for the first text/html part: a plain HTML part is returned as is,
     * multiparts are searched in order, and anything else gives null.
     */
    static String html(Part part) throws Exception {
        if (part.isMimeType("text/html")) {
            return (String) part.getContent();
        }
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                String html = html(multipart.getBodyPart(i));
                if (html != null) return html;
            }
        }
        return null;
    }

    @Test
    public void fileOfTheDeployedArchiveDownloads() throws Exception {
        // A Browser with no login: the archive's file is served without a session.
        Page file = new Browser().get("processfile?definitionId=" + definition.getId() + "&fileName=leiame.txt");
        assertEquals(200, file.status);
        assertTrue(Arrays.equals(LEIAME, file.bytes));
        // Only the prefix is checked, so a charset parameter after text/plain is accepted.
        assertTrue(file.contentType, file.contentType.startsWith("text/plain"));
    }
}
