/*
 * Checks the three outputs of Xml for one in-memory Document. The Document holds two registers,
 * one annex, one link, two activities sharing a role, and a position holding that role. generate
 * must write document_<id>.xml under the configured base location, and that file must pass a
 * validating parse. transform(Writer) must render the text of every section. transform() with no
 * argument must write document_<id>.htm beside the XML file.
 */
package eflow.xml;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

import eflow.Configuration;
import eflow.beans.Activity;
import eflow.beans.Document;
import eflow.model.definition.impl.AnnexReferenceDocumentImpl;
import eflow.model.definition.impl.LinkReferenceDocumentImpl;
import eflow.model.definition.impl.RegisterImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.RoleImpl;

public class XmlTest {

	@Test
	public void generateWritesValidXmlAndTransformShowsEverySection() throws Exception {
		Document d = new Document();
		// The id 9101 is part of both output file names checked below: document_9101.xml and
		// document_9101.htm.
		d.setId(new Long(9101));
		d.setCode("PQ-01");
		d.setTitle("Compras");
		d.setResponsible("Gerente de compras");
		// There are two registers, so the output is checked for the first one's code (REG-1) and
		// the second one's name (Registro 2).
		for (int i = 1; i <= 2; i++) {
			RegisterImpl r = new RegisterImpl(new Long(i));
			r.setCode("REG-" + i);
			r.setName("Registro " + i);
			d.getListRegister().add(r);
		}
		AnnexReferenceDocumentImpl annex = new AnnexReferenceDocumentImpl(new Long(7));
		annex.setCode("AN-1");
		annex.setName("Planilha");
		annex.setFileName("a.pdf");
		d.getListAnnex().add(annex);
		LinkReferenceDocumentImpl link = new LinkReferenceDocumentImpl(new Long(8));
		link.setCode("NBR-9001");
		link.setName("Norma");
		link.setLink("http://example.org/norma");
		d.getListReference().add(link);
		RoleImpl role = new RoleImpl(new Long(3));
		role.setName("Comprador");
		role.setDescription("Faz pedidos");
		// Both activities point to the same role that the position below holds, and the output
		// must show it as name and description joined: "Comprador - Faz pedidos".
		for (int i = 1; i <= 2; i++) {
			Activity a = new Activity();
			a.setId(new Long(i));
			a.setOrder(i);
			a.setName("Atividade " + i);
			a.setRole(role);
			d.getListActivity().add(a);
		}
		PositionImpl position = new PositionImpl(new Long(4));
		position.setName("Analista");
		Set roles = new HashSet();
		roles.add(role);
		position.setRoleSet(roles);
		d.getListPosition().add(position);

		Xml xml = new Xml(d);
		xml.generate();

		File file = new File(Configuration.getXMLBaseLocation() + "document_9101.xml");
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// With validation on and this handler, errors and fatal errors are rethrown, so any
		// validity failure in the generated file fails the test; warnings are ignored.
		f.setValidating(true);
		DocumentBuilder builder = f.newDocumentBuilder();
		builder.setErrorHandler(new ErrorHandler() {
			public void warning(SAXParseException e) {}
			public void error(SAXParseException e) throws SAXParseException { throw e; }
			public void fatalError(SAXParseException e) throws SAXParseException { throw e; }
		});
		builder.parse(file);

		StringWriter html = new StringWriter();
		xml.transform(html);
		String s = html.toString();
		// The annex link is expected with & escaped as &amp; inside the attribute, and codes are
		// joined to names by " - ": code AN-1 and name Planilha give "AN-1 - Planilha".
		String[] expected = {"PQ-01", "Compras", "Gerente de compras", "REG-1", "Registro 2",
				"href=\"documentfile?documentId=7&amp;fileName=a.pdf\"", "AN-1 - Planilha",
				"href=\"http://example.org/norma\"", "NBR-9001 - Norma", "Atividade 1", "Atividade 2",
				"Analista", "Comprador - Faz pedidos"};
		for (int i = 0; i < expected.length; i++) {
			// Only presence is checked, and the failure message carries the whole HTML.
			assertTrue(expected[i] + " in " + s, s.indexOf(expected[i]) != -1);
		}

		File htm = new File(Configuration.getXMLBaseLocation() + "document_9101.htm");
		// Deleting the file first means readAllBytes below can only succeed on a file written by
		// this transform() call, not one left by an earlier run.
		htm.delete();
		xml.transform();
		assertTrue(new String(Files.readAllBytes(htm.toPath()), "UTF-8").indexOf("Comprador - Faz pedidos") != -1);
	}
}
