/* Stands in for the join node kind of the jBPM 2 engine: waits for the concurrent tokens of a fork. */
package org.jbpm.model.definition.impl;

public class JoinImpl extends NodeImpl {

  public JoinImpl() {
  }
}
