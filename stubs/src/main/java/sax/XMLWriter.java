/*
 * Stand-in for the sax.XMLWriter that eflow.xml.Xml extends (no registry serves it). It is the
 * served com.megginson.sax.XMLWriter 0.2 plus the members Xml calls and that class lacks:
 * startDTD/endDTD, which write the document type declaration, and startElement(String, Attributes).
 */
package sax;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLWriter extends com.megginson.sax.XMLWriter {

	// Set from setOutput, which the superclass constructor already calls; no initializer here.
	private Writer out;

	public void setOutput(Writer writer) {
		// Same default as the superclass (standard output), kept here so startDTD can write to it.
		out = writer == null ? new OutputStreamWriter(System.out) : writer;
		super.setOutput(out);
	}

	/**
	 * Writes the start of the document type declaration, e.g.
	 * &lt;!DOCTYPE document SYSTEM "document.dtd".
	 */
	public void startDTD(String name, String publicId, String systemId) throws SAXException {
		StringBuffer s = new StringBuffer("<!DOCTYPE " + name);
		if (publicId != null) {
			s.append(" PUBLIC \"" + publicId + "\" \"" + systemId + "\"");
		} else if (systemId != null) {
			s.append(" SYSTEM \"" + systemId + "\"");
		}
		write(s.toString());
	}

	/**
	 * Closes the document type declaration.
	 */
	public void endDTD() throws SAXException {
		write(">\n");
	}

	public void startElement(String localName, Attributes atts) throws SAXException {
		startElement("", localName, "", atts);
	}

	private void write(String s) throws SAXException {
		try {
			out.write(s);
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}
}
