/* Stands in for FileImpl of the jBPM 2 engine: one file of a deployed process archive, stored as a row. */
package org.jbpm.model.definition.impl;

import java.io.Serializable;

public class FileImpl implements Serializable {

  private Long id = null;
  private Long definitionId = null;
  private String name = null;
  private byte[] bytes = null;

  public FileImpl() {
  }

  public FileImpl(Long definitionId, String name, byte[] bytes) {
    this.definitionId = definitionId;
    this.name = name;
    this.bytes = bytes;
  }

  public Long getId() { return id; }
  public void setId(Long id) { this.id = id; }
  public Long getDefinitionId() { return definitionId; }
  public void setDefinitionId(Long definitionId) { this.definitionId = definitionId; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public byte[] getBytes() { return bytes; }
  public void setBytes(byte[] bytes) { this.bytes = bytes; }
}
