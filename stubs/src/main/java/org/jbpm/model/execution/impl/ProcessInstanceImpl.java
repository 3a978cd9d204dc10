/* Stands in for ProcessInstanceImpl of the jBPM 2 engine: one run of a definition, with the eflow form register. */
package org.jbpm.model.execution.impl;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import eflow.FormsFrameWork.model.GrupoRegistro;

import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;

public class ProcessInstanceImpl implements ProcessInstance, Serializable {

  private Long id = null;
  private Date start = null;
  private Date end = null;
  private DefinitionImpl definition = null;
  private TokenImpl root = null;
  private TokenImpl superProcessToken = null;
  private Set token = new HashSet();
  private GrupoRegistro grupoRegistro = null;

  public ProcessInstanceImpl() {
  }

  public boolean hasEnded() {
    return end != null;
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public Date getStart() { return start; }
  public void setStart(Date start) { this.start = start; }
  public Date getEnd() { return end; }
  public void setEnd(Date end) { this.end = end; }
  public Definition getDefinition() { return definition; }
  public void setDefinition(DefinitionImpl definition) { this.definition = definition; }
  public Token getRoot() { return root; }
  public void setRoot(TokenImpl root) { this.root = root; }
  public TokenImpl getSuperProcessToken() { return superProcessToken; }
  public void setSuperProcessToken(TokenImpl superProcessToken) { this.superProcessToken = superProcessToken; }
  /** Every token of the instance, the root included. */
  public Set getToken() { return token; }
  public void setToken(Set token) { this.token = token; }
  public GrupoRegistro getGrupoRegistro() { return grupoRegistro; }
  public void setGrupoRegistro(GrupoRegistro grupoRegistro) { this.grupoRegistro = grupoRegistro; }
}
