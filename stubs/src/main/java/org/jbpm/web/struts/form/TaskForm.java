/* Stands in for TaskForm of the jBPM 2 web console: the Struts form of a task or start form. */
package org.jbpm.web.struts.form;

import java.util.Map;

import org.apache.struts.action.ActionForm;
import org.jbpm.web.formgen.FormGenerator;

public class TaskForm extends ActionForm {

  private Long definitionId = null;
  private Long tokenId = null;
  private String stateName = null;
  private String command = null;
  private Map parameters = null;
  private FormGenerator formGenerator = null;

  public Long getDefinitionId() { return definitionId; }
  public void setDefinitionId(Long definitionId) { this.definitionId = definitionId; }
  public Long getTokenId() { return tokenId; }
  public void setTokenId(Long tokenId) { this.tokenId = tokenId; }
  public String getStateName() { return stateName; }
  public void setStateName(String stateName) { this.stateName = stateName; }
  public String getCommand() { return command; }
  public void setCommand(String command) { this.command = command; }
  public Map getParameters() { return parameters; }
  public void setParameters(Map parameters) { this.parameters = parameters; }
  public FormGenerator getFormGenerator() { return formGenerator; }
  public void setFormGenerator(FormGenerator formGenerator) { this.formGenerator = formGenerator; }
}
