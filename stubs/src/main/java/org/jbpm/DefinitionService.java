/* Stands in for the DefinitionService interface of the jBPM 2 engine: deploying and removing definitions. */
package org.jbpm;

import java.io.IOException;
import java.util.jar.JarInputStream;

import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.impl.DefinitionImpl;

public interface DefinitionService extends Service {

  void deployProcessArchive(JarInputStream processArchiveStream) throws JpdlException, IOException;

  void deployProcessArchive(JarInputStream processArchiveStream, Definition def) throws JpdlException, IOException;

  void deployProcessArchiveUpdate(JarInputStream processArchiveStream, Definition def) throws JpdlException, IOException;

  void removeDefinition(DefinitionImpl definition) throws Exception;
}
