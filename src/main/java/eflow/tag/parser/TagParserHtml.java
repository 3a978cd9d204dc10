/*
 * Rewrites reference tags in HTML text into links and records the documents those tags point to.
 * parse runs parseReference and then parseAnnex on one shared buffer. Each pass opens an
 * organisation service and loops: getCode finds the next tag and reads its code up to the
 * terminator, the code is looked up for the definition's company, and replaceTag swaps the whole
 * tag for an HTML anchor. Documents that were found go into listReference or listAnnex, and those
 * lists are never cleared, so they keep growing across calls to parse.
 */
package eflow.tag.parser;

import eflow.OrganisationService;
import eflow.model.definition.ReferenceDocument;
import eflow.model.definition.impl.AnnexReferenceDocumentImpl;
import eflow.model.definition.impl.LinkReferenceDocumentImpl;
import eflow.model.definition.impl.ReferenceDocumentImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.definition.impl.DefinitionImpl;

/**
 * Classe que faz o parser dos textos a fim de inserir
 * checagem para os tags de referencias
 */
public class TagParserHtml {

	/**
	 * Reference documents found by parseReference, including ones built from the process fallback.
	 */
	private List listReference = new ArrayList();
	
	private List listAnnex = new ArrayList();
	
	public static final String TERMINATOR = "@";
	
	public static final String CODE_DELIMITER = ".";
	
	public static final String TAG_REFERENCE = TERMINATOR + "r" + CODE_DELIMITER;
	
	public static final String TAG_ANNEX = TERMINATOR + "a" + CODE_DELIMITER;
		
	private DefinitionImpl definition;
	
	public TagParserHtml(DefinitionImpl definition) {
		this.definition = definition;
	}
	
	/**
	 * Método que realiza o parser para as referencias e anexos.
	 */
	public String parse(String text) {
		// Both passes edit this one buffer in place, so annex tags are searched in text the
		// reference pass has already rewritten.
		StringBuffer stringBuffer = new StringBuffer(text);
		
		parseReference(stringBuffer);
		parseAnnex(stringBuffer);		
		
		return stringBuffer.toString();
	}

	/**
	 * Método que realiza a substitução da tag pelo link no html
	 */	
	private void parseReference(StringBuffer text) {
		OrganisationService organisationService = null;
		// tmp never holds text; only its length is used, as the search cursor, and it starts at 0.
		StringBuffer tmp = new StringBuffer();
		
		try {
			organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
			
			String code = "";
			
			// The empty start value only lets the first round run; the loop stops after getCode
			// returns null because no tags remain.
			while (code != null) {
				try {
					String subst = null;
					
					code = getCode(TAG_REFERENCE, text, tmp);
					
					//procurando a referencia
					ReferenceDocumentImpl r = organisationService.findReferenceDocumentByCodeAndCompanyAndType(code, definition.getProcessGroup().getCompany().getId(), ReferenceDocument.TYPE_REFERENCE);
					
					// A link document shows only its name and keeps its own URL. An annex document
					// points at documentfile with its id and file name and shows "code - name".
					if (r instanceof LinkReferenceDocumentImpl) {
						LinkReferenceDocumentImpl reference = (LinkReferenceDocumentImpl) r;
						subst =	"<a target=\"_blank\" href=\"" +  StringEscapeUtils.escapeHtml(reference.getLink()) + "\">" + StringEscapeUtils.escapeHtml(reference.getName()) + "</a>";
					} else if (r instanceof AnnexReferenceDocumentImpl) {
						AnnexReferenceDocumentImpl reference = (AnnexReferenceDocumentImpl) r;					
						subst =	"<a target=\"_blank\" href=\"" +  "documentfile?documentId=" + reference.getId() + "&fileName=" + StringEscapeUtils.escapeHtml(reference.getFileName()) + "\">" + StringEscapeUtils.escapeHtml(reference.getCode()) + " - " + StringEscapeUtils.escapeHtml(reference.getName()) + "</a>";
					} else if (r == null) {
						//tentar buscar por referencia em outro processo.
						try {
							// If no reference has this code, the code is treated as a process code
							// and linked to the document view of the latest definition. If that
							// lookup fails, the tag stays in the text and the loop moves on.
							DefinitionImpl def = organisationService.findLatestProcessByCodeAndCompany(code, definition.getProcessGroup().getCompany().getId());
							r = new LinkReferenceDocumentImpl();
							r.setCode(def.getCode());
							r.setName(def.getName());
							r.setDescription(def.getDescription());
							r.setId(def.getId());
							((LinkReferenceDocumentImpl) r).setLink("process.do?method=viewDocument&definitionId=" + def.getId());
							subst =	"<a target=\"_blank\" href=\"" + StringEscapeUtils.escapeHtml(((LinkReferenceDocumentImpl) r).getLink()) + "\">" + StringEscapeUtils.escapeHtml(r.getCode()) + " - " + StringEscapeUtils.escapeHtml(r.getName()) + "</a>";							
						} catch (Exception e) {
							continue;
						}
						
					}
					
					replaceTag(TAG_REFERENCE, code, text, tmp, subst);
					
					// Only resolved documents are recorded, each once, as judged by the list's
					// equals check.
					if (!(listReference.contains(r))) {
						if (r != null) {
							listReference.add(r);
						}						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}		
		} finally {
			organisationService.close();
		}
	}
	
	private void parseAnnex(StringBuffer text) {
		OrganisationService organisationService = null;
		StringBuffer tmp = new StringBuffer();
		
		try {
			organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
			
			String code = "";
			
			while (code != null) {
				try {
					String subst = null;
					
					code = getCode(TAG_ANNEX, text, tmp);
					
					//procurando a referencia
					ReferenceDocumentImpl r = organisationService.findReferenceDocumentByCodeAndCompanyAndType(code, definition.getProcessGroup().getCompany().getId(), ReferenceDocument.TYPE_ANNEX);
					
					if (r instanceof LinkReferenceDocumentImpl) {
						LinkReferenceDocumentImpl reference = (LinkReferenceDocumentImpl) r;
						subst =	"<a target=\"_blank\" href=\"" +  StringEscapeUtils.escapeHtml(reference.getLink()) + "\">" + StringEscapeUtils.escapeHtml(reference.getCode()) + " - " + StringEscapeUtils.escapeHtml(reference.getName()) + "</a>";				
					} else if (r instanceof AnnexReferenceDocumentImpl) {
						AnnexReferenceDocumentImpl reference = (AnnexReferenceDocumentImpl) r;					
						subst =	"<a target=\"_blank\" href=\"" +  "documentfile?documentId=" + reference.getId() + "&fileName=" + StringEscapeUtils.escapeHtml(reference.getFileName()) + "\">" + StringEscapeUtils.escapeHtml(reference.getCode()) + " - " + StringEscapeUtils.escapeHtml(reference.getName()) + "</a>";																				
					} else {
						// Annex codes have no process fallback, so a code that is not found leaves
						// its tag in the text.
						continue;
					}
					
					replaceTag(TAG_ANNEX, code, text, tmp, subst);
					
					if (!(listAnnex.contains(r))) {
						if (r != null) {
							listAnnex.add(r);
						}
					}
				} catch (Exception e) {
					continue;
				}
			}
		} finally {
			organisationService.close();
		}		
	}
	
	private void replaceTag(String tag, String code, StringBuffer text, StringBuffer tmp, String replacement) {
		// The search starts at the tag that getCode just read, one before the cursor.
		int index = text.indexOf(tag + code + TERMINATOR, tmp.length() - 1);

		// Removes the tag, the code and the closing terminator together. The buffer changes length
		// here, so the next search starts inside the anchor just inserted.
		text.replace(index, index + (tag + code + TERMINATOR).length(), replacement);		
	}
	
	/**
	 * tmp is only a cursor: its length is the search start. Each hit moves it just past the hit,
	 * so a hit at 57 sets it to 58.
	 */
	private String getCode(String tag, StringBuffer text, StringBuffer tmp) {
		int index = text.indexOf(tag, tmp.length());

		if (index != -1) {
			tmp.setLength(index + 1);
			// Takes the code between the tag and the next @. In "x @r.12@ y" the tag is at 2, the
			// code starts at 5 and stops before the @ at 7, giving "12". If there is no closing @,
			// substring throws, but the cursor has already moved, so the callers catch the
			// exception and go past that tag.
			return text.substring(index + tag.length(), text.indexOf(TERMINATOR, index + tag.length())).toString();						
		}
		
		return null;
	}
	

	/**
	 * Returns the list object itself, so changes a caller makes show up in later parses.
	 */
	public List getListReference() {
		return listReference;
	}
	
	public static void main(String[] args) {
		TagParserHtml parser = new TagParserHtml(null);
		System.out.println(parser.parse("asdajsdhaijsdnkj asasd @reference.2@asljdnask @annex.3@ jndakjsnd kja @reference.1@ asd asd"));
	}

	public List getListAnnex() {
		return listAnnex;
	}
}
