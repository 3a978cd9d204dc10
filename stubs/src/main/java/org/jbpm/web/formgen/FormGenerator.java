/* Stands in for the FormGenerator of the jBPM 2 web console: turns variables into form parameters and a submitted form back into variables. */
package org.jbpm.web.formgen;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface FormGenerator {

  Map prepareParameters(Map variables);

  Map parseParameters(HttpServletRequest request, Map errors);

  Map extractVariables(Map parameters);

  String getSelectedTransitionName(HttpServletRequest request);
}
