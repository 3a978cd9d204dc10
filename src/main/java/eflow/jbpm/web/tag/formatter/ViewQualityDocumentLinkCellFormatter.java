/*
 * Table cell formatter that treats each row as a process Definition and renders an HTML View link
 * to qualityDocument.jsp carrying the definition id. An IllegalArgumentException while building
 * the link yields a plain text notice instead.
 */
package eflow.jbpm.web.tag.formatter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import org.jbpm.model.definition.Definition;
import org.jbpm.web.tag.CellFormatter;
import org.jbpm.web.tag.Column;

public class ViewQualityDocumentLinkCellFormatter implements CellFormatter {

	public ViewQualityDocumentLinkCellFormatter() {
	}

	public Object writeCell(Object rowObject, Column column,
			PageContext pageContext) throws JspException {

		Definition definition = (Definition) rowObject;
		try {
			return new StringBuilder("<a href=\"qualityDocument.jsp?processDefinitionId=")
					.append(definition.getId()).append("\">View</a>")
					.toString();
		} catch (IllegalArgumentException e) {
			return "no quality document in this process definition";
		}

	}

}
