/* Stands in for the fork node kind of the jBPM 2 engine: splits a token into one child per leaving transition. */
package org.jbpm.model.definition.impl;

public class ForkImpl extends NodeImpl {

  public ForkImpl() {
  }
}
