/*
 * Writes a Document as XML through the SAX-style XMLWriter base, then can run document.xsl over
 * that XML. generate writes the document fields, registers, annexes, references, activities and
 * positions with their roles to a per-document file. transform reads that file back from disk, so
 * generate must have run first. Both file names are built from the configured base directories and
 * the document id. The output file is opened only when generation starts, in startDocument through
 * init.
 */
package eflow.xml;

import eflow.Configuration;
import eflow.beans.Activity;
import eflow.beans.Document;
import eflow.model.definition.impl.AnnexReferenceDocumentImpl;
import eflow.model.definition.impl.LinkReferenceDocumentImpl;
import eflow.model.definition.impl.ReferenceDocumentImpl;
import eflow.model.definition.impl.RegisterImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.RoleImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

import sax.XMLWriter;

/**
 * Generates an XML related to a Document.
 */
public class Xml extends XMLWriter  {
	private Document document = null;
	/**
	 * Default used when Configuration lookup throws; names are built by plain concatenation, so a
	 * base directory must end with a separator, e.g. id 600 gives c:\xml\document_600.xml.
	 */
	private String baseLocationXML = "c:\\xml\\";
	private String baseLocationXSL = "c:\\xsl\\";
	private String file = "document_";
	/**
	 * Opened by init and shared with the XMLWriter output; p is closed at the end of generate.
	 */
	private FileOutputStream saida = null;
	private PrintWriter p = null;
	private static final Logger log = Logger.getLogger(Xml.class);
	
	/**
	 * Initializes  the XML related to a Document.
	 * @param document Document document.
	 * @exception Exception
	 */	
	public Xml(Document document) throws Exception{
		this.document = document;
		try {
			// Each lookup replaces its default only if it returns; if the XSL lookup throws, the
			// XML location already read is kept.
			baseLocationXML = Configuration.getXMLBaseLocation();
			baseLocationXSL = Configuration.getXSLBaseLocation();
		} catch (Exception e) {
			log.info("File configuration.properties not found");
		}
    }
	
	/**
	 * Start the document process.
	 */	
	public void startDocument() throws SAXException {
		// A failure inside init is logged and stops the generation as a SAXException.
		try {
			// init must run before super.startDocument so the writer already has its file output
			// when the first event is written.
			init();
			super.startDocument();
		} catch (SAXException saxe) {
			throw saxe;
		} catch (Exception e) {
			log.info("File not found");
			throw new SAXException(e);
		}
	}
	
	/**
	 * Initializes the files.
	 */
	private void init() throws Exception{
		try {
			// false truncates any earlier file, so running generate again overwrites the XML
			// instead of appending.
			saida = new FileOutputStream (getXMLFileLocation(), false);
			p = new PrintWriter(saida);
			super.setOutput(p);
		} catch (Exception e) {
			log.info("Incorrect XML_BASELOCATION!");
			throw e;
		}	
	}
	
	/**
	 * Transforms the information in the XML with the XSLT.
	 */
	public void transform() throws Exception {
		// The HTML goes beside the XML with the same name and a .htm ending, e.g.
		// document_600.htm.
		transform(new StreamResult(new File(baseLocationXML + file + document.getId().intValue() + ".htm")));
	}
	
	/**
	 * Transforms the information in the XML with the XSLT.
	 * @param Writer out.
	 */
	public void transform(Writer out) throws Exception {
		transform(new StreamResult(out));
	}
	
	/**
	 * Transforms the information in the XML with the XSLT.
	 * @param PrintStream out.
	 */
	public void transform(PrintStream out) throws Exception {
		transform(new StreamResult(out));
	}
	
	/**
	 * Transforms the information in the XML with the XSLT.
	 * @param StreamResult out.
	 */
	public void transform(StreamResult out) throws Exception {
		//first create a transformer handler
        TransformerFactory tfactory = TransformerFactory.newInstance();
        // A new factory and compiled stylesheet on each call; the stylesheet is always
        // document.xsl under the XSL base.
        Transformer transformer = tfactory.newTransformer(new StreamSource(getXSLFileLocation()));
        // The source is the XML file on disk, so it must have been fully written and closed by
        // generate before this runs.
        transformer.transform(new StreamSource(getXMLFileLocation()), out);
	}
	
	/**
	 * Gets the XML file location.
	 * @return String XML file location.
	 */
	public String getXMLFileLocation(){
		// intValue turns the Long id into plain digits, so id 600 gives document_600.xml.
		return baseLocationXML + file + document.getId().intValue() + ".xml";
	}
	
	/**
	 * Gets the XSL file location.
	 * @return String XSL file location.
	 */
	public String getXSLFileLocation(){
		return baseLocationXSL + "document.xsl";
	}
	
	/**
	 * Generates the elements of the XML.
	 * @throws SAXException
	 */
	public void generate() throws Exception {
		// Opens and truncates the output file, so every call writes a whole new XML.
		startDocument();
		// Create the first element
		super.startDTD("document", null, "document.dtd");
		super.endDTD();
		super.startElement("document");				
		// The document id must be set: it is used here and in both file names.
		dataElement("id", document.getId().toString());
		dataElement("code", document.getCode());
		dataElement("revision", document.getRevision());
		dataElement("logo", document.getLogo());
		dataElement("image", document.getImage());
		dataElement("title", document.getTitle());
		dataElement("name", document.getName());
		dataElement("type", document.getType());
		dataElement("group", document.getGroup());
		dataElement("description", document.getDescription());
		dataElement("responsible", document.getResponsible());
		dataElement("objective", document.getObjective());
		dataElement("application", document.getApplication());
		dataElement("elaboredBy", document.getElaboredBy());
		dataElement("approvedBy", document.getApprovedBy());
		dataElement("history", document.getHistory());
		dataElement("date", document.getDate());
		// Each register becomes a "register" element with its id as an attribute and its fields as
		// child elements.
		Iterator it = document.getListRegister().iterator();
		while (it.hasNext()) {
			RegisterImpl bean = (RegisterImpl) it.next();
			AttributesImpl atts = new AttributesImpl();
			atts.addAttribute("", "id", "", "CDATA", bean.getId().toString());			
			super.startElement("register", atts);
			dataElement("code", bean.getCode());
			dataElement("name", bean.getName());
			dataElement("description", bean.getDescription());
			dataElement("access", bean.getAccess());
			dataElement("index", bean.getIndex());
			dataElement("file", bean.getFile());
			dataElement("local", bean.getLocal());
			dataElement("inactive", bean.getInactive());	
			dataElement("discarding", bean.getDiscarding());	
			dataElement("protecao", bean.getProtecao());	
			super.endElement("register");
		}
		it = document.getListAnnex().iterator();
		while (it.hasNext()) {
			ReferenceDocumentImpl bean = (ReferenceDocumentImpl) it.next();
			AttributesImpl atts = new AttributesImpl();
			atts.addAttribute("", "id", "", "CDATA", bean.getId().toString());			
			super.startElement("annex", atts);
			dataElement("code", bean.getCode());
			dataElement("name", bean.getName());
			dataElement("description", bean.getDescription());				
			// Only these two subclasses get a "link" child; any other reference type is written
			// without one.
			if (bean instanceof LinkReferenceDocumentImpl){
				dataElement("link", ((LinkReferenceDocumentImpl)bean).getLink());
			} else if (bean instanceof AnnexReferenceDocumentImpl) {
				AnnexReferenceDocumentImpl b = ((AnnexReferenceDocumentImpl)bean);
				// The link is a relative URL built from the annex's own id and file name, e.g. id
				// 7 and a.pdf give documentfile?documentId=7&fileName=a.pdf.
				dataElement("link", "documentfile?documentId=" + b.getId() + "&fileName=" + b.getFileName());
			}
			super.endElement("annex");
		} 
		// References are written in the same shape as annexes, under "reference" elements.
		it = document.getListReference().iterator();
		while (it.hasNext()) {
			ReferenceDocumentImpl bean = (ReferenceDocumentImpl) it.next();
			AttributesImpl atts = new AttributesImpl();
			atts.addAttribute("", "id", "", "CDATA", bean.getId().toString());			
			super.startElement("reference", atts);
			dataElement("code", bean.getCode());
			dataElement("name", bean.getName());
			dataElement("description", bean.getDescription());				
			if (bean instanceof LinkReferenceDocumentImpl){
				dataElement("link", ((LinkReferenceDocumentImpl)bean).getLink());
			} else if (bean instanceof AnnexReferenceDocumentImpl) {
				AnnexReferenceDocumentImpl b = ((AnnexReferenceDocumentImpl)bean);
				dataElement("link", "documentfile?documentId=" + b.getId() + "&fileName=" + b.getFileName());
			}
			super.endElement("reference");
		}
		//Generates activity
		generateActivity(document.getListActivity());
		//create a start tag position
		Iterator positionIterator = document.getListPosition().iterator();
		while (positionIterator.hasNext()){
			PositionImpl position = (PositionImpl) positionIterator.next();
			AttributesImpl atts = new AttributesImpl();			
			atts.addAttribute("", "id", "", "CDATA", position.getId().toString());
			super.startElement("position", atts);
			dataElement("name", position.getName());
			dataElement("description", position.getDescription());
			//create a start tag role
			Iterator roleIterator = position.getRoleSet().iterator();
			while (roleIterator.hasNext()){
				RoleImpl r = (RoleImpl) roleIterator.next();
				AttributesImpl a = new AttributesImpl();
				a.addAttribute("", "id", "", "CDATA", r.getId().toString());
				super.startElement("roleList", a);
				dataElement("name", r.getName());
				dataElement("description", r.getDescription());
				super.endElement("roleList");  //end role				
			}
			super.endElement("position"); //end position
		}		
		// Elements close in reverse order of opening, so "document" is closed last before ending
		// the document.
		super.endElement("document");
		super.endDocument(); 
		// Closes the file, which endDocument only flushed.
		p.close();
	}
	/**
	 * General a set of Activity
	 * @param listActivity
	 * @throws SAXException
	 */
	private void generateActivity(List listActivity) throws SAXException {
		// start Activity tag in XML
		Iterator it = listActivity.iterator();
		int maxCount = 0;
		while (it.hasNext()) {
			Activity activity = (Activity) it.next();
			AttributesImpl atts = new AttributesImpl();
			atts.addAttribute("", "id", "", "CDATA", activity.getId().toString());
			super.startElement("activity", atts);
			// The int order is written as text, e.g. 3 becomes "3".
			dataElement("order", new Integer(activity.getOrder()).toString());
			dataElement("name", activity.getName());
			dataElement("description", activity.getDescription());				
			// An activity without a role still gets a "role" element, left empty.
			String roleName = "";
			if (activity.getRole() != null) 
				roleName = activity.getRole().getName(); 
			dataElement("role", roleName);
			super.endElement("activity");
			if (activity.getOrder() > maxCount) 
				maxCount = activity.getOrder();
		} 
	}
	
	/**
	 * Replaces null with an empty string, so each field still yields an element instead of passing
	 * null to the base writer.
	 */
	public void dataElement(String name, String value) throws SAXException {
		if (value == null) value = "";
		super.dataElement(name, value);
	}
	
	/**
	 * Builds a sample Document with id 600 and two activities, writes its XML under the XML base
	 * and prints the transformed result to standard output.
	 */
	public static void main(String[] args) {
		try {
			Document d = new Document();
			d.setId(new Long(600));
			d.setDescription("DESCRIPTION");
			d.setImage("IMAGE");
			d.setName("NAME");
			d.setObjective("OBJECTIVE");
			d.setResponsible("RESPONSIBLE");
			d.setTitle("TITLE");
			List lista = new ArrayList();
			Activity a = new Activity();
			a.setId(new Long(1));
			a.setName("NAME1");
			a.setDescription("DESCRIPTION1");
			lista.add(a);
			a = new Activity();
			a.setId(new Long(2));
			a.setName("NAME2");
			a.setDescription("DESCRIPTION2");
			lista.add(a);			
			d.setListActivity(lista);
			Xml x = new Xml(d);
			
			// Writes the XML file first; the transform below reads that file back.
			x.generate();
			x.transform(System.out);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
}
