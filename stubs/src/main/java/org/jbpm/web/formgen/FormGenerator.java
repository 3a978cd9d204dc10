/*
 * Stands in for FormGenerator of the jBPM 2 web console, written from its callers
 * (TaskFormPrepareAction, TaskFormSubmitAction, taskform.jsp): the fields of one state's form,
 * each bound to the process variable of its name, and one submit button per leaving
 * transition (request parameter "transition").
 */
package org.jbpm.web.formgen;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;

public class FormGenerator {

  public static final String TRANSITION_PARAMETER = "transition";

  /** String[] {name, label} */
  private List fields;
  private List transitionNames;

  FormGenerator(List fields, List transitionNames) {
    this.fields = fields;
    this.transitionNames = transitionNames;
  }

  /** The values of the variables the fields show. */
  public Map prepareParameters(Map variables) {
    Map parameters = new HashMap();
    for (Iterator it = fields.iterator(); it.hasNext();) {
      String name = ((String[]) it.next())[0];
      Object value = variables.get(name);
      if (value != null) {
        parameters.put(name, value.toString());
      }
    }
    return parameters;
  }

  /** The submitted values of the fields. */
  public Map parseParameters(HttpServletRequest request, Map errors) {
    Map parameters = new HashMap();
    for (Iterator it = fields.iterator(); it.hasNext();) {
      String name = ((String[]) it.next())[0];
      String value = request.getParameter(name);
      if (value != null) {
        parameters.put(name, value);
      }
    }
    return parameters;
  }

  /** Each field sets the variable of its name. */
  public Map extractVariables(Map parameters) {
    return new HashMap(parameters);
  }

  /** The transition of the pressed button; null (the default transition) when it has no name. */
  public String getSelectedTransitionName(HttpServletRequest request) {
    String name = request.getParameter(TRANSITION_PARAMETER);
    return (name == null || name.length() == 0) ? null : name;
  }

  /** The fields with their values and the transition buttons, as HTML for the task form page. */
  public String generateHtml(Map parameters) {
    StringBuffer html = new StringBuffer();
    html.append("<table>\n");
    for (Iterator it = fields.iterator(); it.hasNext();) {
      String[] field = (String[]) it.next();
      Object value = parameters.get(field[0]);
      html.append("<tr><td>").append(StringEscapeUtils.escapeHtml(field[1])).append("</td><td><input type=\"text\" name=\"")
        .append(StringEscapeUtils.escapeHtml(field[0])).append("\" value=\"")
        .append(value != null ? StringEscapeUtils.escapeHtml(value.toString()) : "").append("\"/></td></tr>\n");
    }
    html.append("</table>\n<p>");
    for (Iterator it = transitionNames.iterator(); it.hasNext();) {
      String name = (String) it.next();
      html.append("<button type=\"submit\" name=\"").append(TRANSITION_PARAMETER).append("\" value=\"")
        .append(name != null ? StringEscapeUtils.escapeHtml(name) : "").append("\">")
        .append(name != null ? StringEscapeUtils.escapeHtml(name) : "Enviar").append("</button>\n");
    }
    html.append("</p>\n");
    return html.toString();
  }
}
