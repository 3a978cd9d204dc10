/*
 * Exercises the editor's plain-text back end, the tree page that sketches a process and its
 * activities, and the rich-text popup over HTTP on the shared test server. Each test uses a fresh
 * Browser, and process names carry PREFIX so processes from other runs stay out of the assertions.
 * The tree tests post createProcess and createActivity in order, then read the d.add calls of the
 * returned page. In each call the first argument is the posted oid and the second is the parent's
 * oid.
 */
package eflow.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eflow.web.WebTestServer.Browser;
import eflow.web.WebTestServer.Page;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The process editor's back end, the process tree sketch and the rich-text popup over HTTP.
 */
public class EditorWebTest {

    /**
     * "ed" plus the last five digits of the current time in milliseconds; for example,
     * 1234567890123 gives "ed90123".
     */
    private static final String PREFIX = "ed" + System.currentTimeMillis() % 100000;

    @BeforeClass
    public static void startServer() throws Exception {
        WebTestServer.start();
    }

    @Test
    public void editorChecksCredentialsAndListsRolesAndProcessTypes() throws Exception {
        Browser editor = new Browser();
        // The login answer is the bare word true or false: the same user is accepted with one
        // password and refused with another.
        assertEquals("true", editor.get("editor.do?method=login&user=&password=").text().trim());
        assertEquals("false", editor.get("editor.do?method=login&user=&password=errada").text().trim());

        String roles = editor.get("editor.do?method=listRole&user=").text();
        // Roles come back one per line as id, a tab, then the name. The pattern needs a line that
        // starts with digits and holds just root after the tab, whether that line is first or
        // later in the body.
        assertTrue(roles, roles.matches("(?s)(.*\n)?\\d+\troot\n.*"));
        String types = editor.get("editor.do?method=listProcessType").text();
        assertTrue(types, types.matches("(?s)(.*\n)?\\d+\tProcedimento\n.*"));
        assertTrue(types, types.matches("(?s)(.*\n)?\\d+\tNormativo\n.*"));
    }

    @Test
    public void treeHoldsProcessActivityAndTheActivityAfterIt() throws Exception {
        Browser browser = new Browser();
        String proc = PREFIX + "proc";
        // oid 1 is the process node; its activities follow with oids 2 to 6.
        browser.post("treePage.do", "method", "createProcess", "oid", "1", "name", proc);
        Page page = browser.get("treePage.do?method=prepareCreateActivity&nameProcess=" + proc);
        assertTrue(page.text(), page.text().contains("name=\"nameProcess\" value=\"" + proc + "\""));
        // An empty nameActivity hangs Analisar directly under the process, so its parent is 1.
        browser.post("treePage.do", "method", "createActivity", "oid", "2", "name", "Analisar", "nameProcess", proc,
                "nameActivity", "");
        browser.post("treePage.do", "method", "createActivity", "oid", "3", "name", "Aprovar",
                "nameProcess", proc, "nameActivity", "Analisar");
        // a second branch under Aprovar, and an activity under the end of that branch
        browser.post("treePage.do", "method", "createActivity", "oid", "4", "name", "Comprar", "nameProcess", proc,
                "nameActivity", "Aprovar");
        browser.post("treePage.do", "method", "createActivity", "oid", "5", "name", "Cotar", "nameProcess", proc,
                "nameActivity", "Aprovar");
        // The page from the last post carries the whole tree. For example, Orcar (6) sits under
        // Cotar (5), which sits under Aprovar (3) beside Comprar (4).
        page = browser.post("treePage.do", "method", "createActivity", "oid", "6", "name", "Orcar", "nameProcess", proc,
                "nameActivity", "Cotar");

        String tree = page.text();
        assertTrue(tree, tree.contains("<script type=\"text/javascript\" src=\"javascripts/dtree.js\">"));
        assertTrue(tree, tree.contains("d.add ( 1, 0,'" + proc + "'"));
        assertTrue(tree, tree.contains("d.add ( 2, 1,'Analisar'"));
        assertTrue(tree, tree.contains("d.add ( 3, 2,'Aprovar'"));
        assertTrue(tree, tree.contains("d.add ( 4, 3,'Comprar'"));
        assertTrue(tree, tree.contains("d.add ( 5, 3,'Cotar'"));
        assertTrue(tree, tree.contains("d.add ( 6, 5,'Orcar'"));
        // The tree script that the page loads must also be served.
        Page script = browser.get("javascripts/dtree.js");
        assertEquals(200, script.status);
        assertTrue(script.text().contains("function dTree("));
    }

    @Test
    public void activityAfterOneTheProcessNoLongerHoldsIsNotStored() throws Exception {
        Browser browser = new Browser();
        String proc = PREFIX + "refeito";
        browser.post("treePage.do", "method", "createProcess", "oid", "1", "name", proc);
        browser.post("treePage.do", "method", "createActivity", "oid", "2", "name", "Analisar", "nameProcess", proc,
                "nameActivity", "");
        // the process made again under its name holds no "Analisar", which the page's form still names
        browser.post("treePage.do", "method", "createProcess", "oid", "3", "name", proc);
        // The post must still render the page with the process node while storing no Aprovar.
        Page page = browser.post("treePage.do", "method", "createActivity", "oid", "4", "name", "Aprovar",
                "nameProcess", proc, "nameActivity", "Analisar");
        assertEquals(page.text(), 200, page.status);
        assertTrue(page.text(), page.text().contains("d.add ( 1, 0,'" + proc + "'"));
        assertFalse(page.text().contains("'Aprovar'"));
    }

    @Test
    public void rtfPopupNamesItsField() throws Exception {
        // The field parameter is written into the popup's script as the name of the field to fill.
        Page popup = new Browser().get("rtf.do?method=popup&field=descricao");
        assertTrue(popup.text(), popup.text().contains("var campo = 'descricao';"));
    }
}
