/* Stands in for VariableUpdateLogImpl of the jBPM 2 engine: a process variable got a new value. */
package org.jbpm.model.log.impl;

public class VariableUpdateLogImpl extends ExecutionLogImpl {

  private String variableName = null;
  private String serializedValue = null;

  public VariableUpdateLogImpl() {
  }

  public String getVariableName() { return variableName; }
  public void setVariableName(String variableName) { this.variableName = variableName; }
  public String getSerializedValue() { return serializedValue; }
  public void setSerializedValue(String serializedValue) { this.serializedValue = serializedValue; }
}
