package eflow.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eflow.UserService;
import eflow.model.user.impl.UserImpl;
import eflow.web.WebTestServer.Browser;
import eflow.web.WebTestServer.Page;

import org.jbpm.JbpmServiceFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * W1-W4, W21, W22 and the notifications (P10) over HTTP against the web application.
 */
public class WorkflowWebTest {

    private static final String PREFIX = "web" + System.currentTimeMillis() % 100000;

    @BeforeClass
    public static void startServer() throws Exception {
        WebTestServer.start();
    }

    /** A user of its own for a test; tipo is the profile digits LoginAction reads. */
    static UserImpl createUser(String name, String tipo, String celular) {
        UserImpl user = new UserImpl();
        user.setLogin(PREFIX + name);
        user.setPassword("senha-" + name);
        user.setName("Usuario " + name);
        user.setEmail(PREFIX + name + "@eflow.example");
        user.setTipo(tipo);
        user.setCelular(celular);
        user.setAtivo(true);
        UserService userService = JbpmServiceFactory.getInstance().openUserService();
        try {
            userService.createUser(user);
        } finally {
            userService.close();
        }
        return user;
    }

    static Browser login(UserImpl user) throws Exception {
        Browser browser = new Browser();
        browser.post("login.do", "method", "login", "user", user.getLogin(), "password", user.getPassword());
        return browser;
    }

    @Test
    public void seededUserLandsOnHomeAndLogOffEndsTheSession() throws Exception {
        Browser browser = new Browser();
        Page home = browser.post("login.do", "method", "login", "user", "", "password", "");
        assertTrue(home.text(), home.text().contains("Quadro de tarefas"));
        assertTrue(home.text().contains("Usuário: eflow []"));

        Page logoff = browser.get("loginPage.do");
        assertTrue(logoff.text().contains("name=\"password\""));
        Page again = browser.get("home.do");
        assertFalse(again.text().contains("Quadro de tarefas"));
        assertTrue(again.text().contains("name=\"password\""));
    }

    @Test
    public void managementProfileLandsOnTheMenu() throws Exception {
        UserImpl gestor = createUser("gestor", "1", null);
        Page menu = login(gestor).get("portal.do");
        assertTrue(menu.text(), menu.text().contains("Usuário: Usuario gestor [" + gestor.getLogin() + "]"));
        Page landing = new Browser().post("login.do", "method", "login", "user", gestor.getLogin(), "password", gestor.getPassword());
        assertTrue(landing.text().contains("href=\"home.do\""));
        assertFalse(landing.text().contains("Quadro de tarefas"));
    }

    @Test
    public void wrongPasswordComesBackToLoginWithTheAlert() throws Exception {
        Page page = new Browser().post("login.do", "method", "login", "user", "", "password", "errada");
        assertEquals(200, page.status);
        assertTrue(page.text().contains("name=\"password\""));
        // AlertMsg writes the text of the key errors.login that LoginAction put in "mensagem"
        assertTrue(page.text(), page.text().contains("alert('Usuário ou senha inválidos. Faça o login.')"));
    }
}
