/* Stands in for the Transition interface of the jBPM 2 engine. */
package org.jbpm.model.definition;

public interface Transition {

  Long getId();
  String getName();
  Node getFrom();
  Node getTo();
}
