/*
 * Checks that TagParserHtml turns @r.CODE@ tags into links. A reference document's code links to
 * its URL and shows its name. A process definition's code links to its viewDocument page and shows
 * code and name. An unknown code is left as typed. The test creates a company, a process group and
 * a reference document, then deploys a definition in that group.
 */
package eflow.tag.parser;

import static org.junit.Assert.assertEquals;

import eflow.OrganisationService;
import eflow.TestDatabase;
import eflow.model.definition.ReferenceDocument;
import eflow.model.definition.impl.LinkReferenceDocumentImpl;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.organisation.impl.CompanyImpl;

import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.par.TestArchive;
import org.junit.Test;

public class TagParserHtmlTest {

	@Test
	public void knownReferenceAndProcessCodesBecomeLinksAndAnUnknownCodeStays() throws Exception {
		TestDatabase.ensureSchema();
		// The nanoTime suffix makes the codes unique, so the lookups cannot match rows from
		// earlier runs.
		String n = String.valueOf(System.nanoTime());
		OrganisationService s = JbpmServiceFactory.getInstance().openOrganisationService();
		CompanyImpl company = new CompanyImpl();
		company.setName("Tags " + n);
		s.createCompany(company);
		ProcessGroupImpl group = new ProcessGroupImpl();
		group.setName("Grupo");
		group.setCompany(company);
		s.createProcessGroup(group);
		LinkReferenceDocumentImpl norma = new LinkReferenceDocumentImpl();
		norma.setCode("NBR-" + n);
		norma.setName("Norma");
		norma.setLink("http://example.org/norma");
		norma.setType(ReferenceDocument.TYPE_REFERENCE);
		norma.setCompany(company);
		s.createReferenceDocument(norma);
		s.close();
		DefinitionImpl def = new DefinitionImpl();
		// The definition is deployed into the group created above, which belongs to the same
		// company as the reference document.
		def.setProcessGroup(group);
		def = TestArchive.deploy(TestArchive.build("<process-definition name='Compras " + n + "' code='PC-" + n + "'>"
				+ "<start-state name='inicio'><transition to='fim'/></start-state><end-state name='fim'/></process-definition>", null), def);

		String html = new TagParserHtml(def).parse("Ver @r.NBR-" + n + "@, @r.PC-" + n + "@ e @r.XX-" + n + "@.");

		// The & in the process link appears as &amp; in the output, while the unknown tag is left
		// exactly as written.
		assertEquals("Ver <a target=\"_blank\" href=\"http://example.org/norma\">Norma</a>, "
				+ "<a target=\"_blank\" href=\"process.do?method=viewDocument&amp;definitionId=" + def.getId() + "\">PC-" + n + " - Compras " + n + "</a>"
				+ " e @r.XX-" + n + "@.", html);
		// A tag at the very start of the text is replaced too.
		assertEquals("<a target=\"_blank\" href=\"http://example.org/norma\">Norma</a> substitui.",
				new TagParserHtml(def).parse("@r.NBR-" + n + "@ substitui."));
	}
}
