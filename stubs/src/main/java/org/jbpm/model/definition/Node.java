/* Stands in for the Node interface of the jBPM 2 engine, with the eflow form and deadline. */
package org.jbpm.model.definition;

import java.util.Collection;

import eflow.FormsFrameWork.model.Form;

public interface Node {

  Long getId();
  String getName();
  Definition getDefinition();
  Collection getLeavingTransitions();
  Form getForm();
  /** Minutes the task may take. */
  Long getTime();
}
