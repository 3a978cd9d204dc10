/* Stands in for SequenceBlock of the jBPM 2 engine: a named block of ids (eflow's mappings use Hibernate generators; only its table exists). */
package org.jbpm.persistence.hibernate;

import java.io.Serializable;

public class SequenceBlock implements Serializable {

  private String name = null;
  private Long nextId = null;

  public SequenceBlock() {
  }

  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public Long getNextId() { return nextId; }
  public void setNextId(Long nextId) { this.nextId = nextId; }
}
