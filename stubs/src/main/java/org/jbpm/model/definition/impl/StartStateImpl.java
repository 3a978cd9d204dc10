/* Stands in for the start-state node kind of the jBPM 2 engine: the state a new process instance begins in. */
package org.jbpm.model.definition.impl;

public class StartStateImpl extends StateImpl {

  public StartStateImpl() {
  }
}
