/* Stands in for Form of the jBPM 2 web console: the generated task form of each state of a definition. */
package org.jbpm.web.formgen;

import org.jbpm.ExecutionReadService;
import org.jbpm.model.definition.Definition;

public class Form {

  private FormGenerator generator = null;

  public static void initialiseForms(Definition definition, ExecutionReadService executionService) {
    throw new UnsupportedOperationException("task forms belong to the web issue 5");
  }

  public static Form getForm(Long definitionId, String stateName) {
    throw new UnsupportedOperationException("task forms belong to the web issue 5");
  }

  public FormGenerator getGenerator() {
    return generator;
  }
}
