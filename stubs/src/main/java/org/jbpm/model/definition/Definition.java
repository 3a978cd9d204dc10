/* Stands in for the Definition interface of the jBPM 2 engine (a deployed process definition), with the eflow links. */
package org.jbpm.model.definition;

import java.util.Date;
import java.util.Map;

import eflow.FormsFrameWork.model.Grupo;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.ProcessStatusImpl;
import eflow.model.definition.impl.ProcessTypeImpl;

public interface Definition {

  /** Written into HQL as is ("d.status <> 2"), so the printed value is the stored one. */
  Integer STATUS_NORMAL = new Integer(0);
  Integer STATUS_REMOVED = new Integer(2);

  Long getId();
  String getName();
  String getCode();
  String getDescription();
  Integer getVersion();
  Integer getStatus();
  Date getDate();
  Map getNodes();
  Map getSwimlanes();
  Node getStartState();
  ProcessGroupImpl getProcessGroup();
  ProcessStatusImpl getProcessStatus();
  ProcessTypeImpl getProcessType();
  Grupo getGrupoFormulario();
}
