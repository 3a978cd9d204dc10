/* Stands in for EventType of the jBPM 2 engine: the events actions are attached to. */
package org.jbpm.model.definition;

public class EventType {

  public static final int FORK_EVERY_LEAVE = 0;
  public static final int JOIN_LEAVE = 1;
  public static final int NODE_ENTER = 2;
  public static final int NODE_LEAVE = 3;
  public static final int TRANSITION = 4;
}
