/* Stands in for ArchiveParser of the jBPM 2 engine: reads a process archive into a definition and its files. */
package org.jbpm.par;

import java.io.IOException;
import java.util.Collection;
import java.util.jar.JarInputStream;

import org.jbpm.JpdlException;
import org.jbpm.model.definition.impl.DefinitionImpl;

public class ArchiveParser {

  private DefinitionImpl definition = null;
  private Collection files = null;

  public ArchiveParser(JarInputStream processArchiveStream) throws IOException, JpdlException {
    throw new UnsupportedOperationException("parsing a process archive belongs to the engine issue 4");
  }

  public DefinitionImpl getDefinition() {
    return definition;
  }

  /** FileImpl elements, one per archive entry. */
  public Collection getFiles() {
    return files;
  }
}
