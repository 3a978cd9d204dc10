/* Stands in for the ProcessInstance interface of the jBPM 2 engine, with the eflow form register. */
package org.jbpm.model.execution;

import eflow.FormsFrameWork.model.GrupoRegistro;

import org.jbpm.model.definition.Definition;

public interface ProcessInstance {

  Long getId();
  Definition getDefinition();
  Token getRoot();
  boolean hasEnded();
  GrupoRegistro getGrupoRegistro();
}
