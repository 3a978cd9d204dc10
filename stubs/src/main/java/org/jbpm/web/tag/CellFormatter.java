/* Stands in for CellFormatter of the jBPM 2 web console's table tag: writes the content of one cell. */
package org.jbpm.web.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

public interface CellFormatter {

  Object writeCell(Object rowObject, Column column, PageContext pageContext) throws JspException;
}
