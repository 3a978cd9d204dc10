/* Stands in for JobImpl of the jBPM 2 engine: a timed job of the scheduler (eflow schedules none; only its table exists). */
package org.jbpm.model.scheduler.impl;

import java.io.Serializable;
import java.util.Date;

public class JobImpl implements Serializable {

  private Long id = null;
  private Date dueDate = null;
  private String reference = null;

  public JobImpl() {
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public Date getDueDate() { return dueDate; }
  public void setDueDate(Date dueDate) { this.dueDate = dueDate; }
  public String getReference() { return reference; }
  public void setReference(String reference) { this.reference = reference; }
}
