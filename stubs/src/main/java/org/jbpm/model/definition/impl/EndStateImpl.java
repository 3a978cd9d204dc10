/* Stands in for the end-state node kind of the jBPM 2 engine: a token that arrives here ends. */
package org.jbpm.model.definition.impl;

public class EndStateImpl extends NodeImpl {

  public EndStateImpl() {
  }
}
