/*
 * Parses a process archive held in memory: the bytes are read as a JAR stream and passed to
 * ArchiveParser, whose definition is returned. Any exception is printed and replaced by a
 * DefinitionBuilderException without message or cause.
 */
package eflow.builders;

import eflow.builders.exception.DefinitionBuilderException;

import java.io.ByteArrayInputStream;
import java.util.jar.JarInputStream;

import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.par.ArchiveParser;

public class DefinitionBuilder {

	public DefinitionImpl build(byte[] data) throws DefinitionBuilderException {
		
		try {
			JarInputStream jar = new JarInputStream(new ByteArrayInputStream(data));
			ArchiveParser archiveParser = new ArchiveParser(jar);
			DefinitionImpl definition = archiveParser.getDefinition();
			
			return definition;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DefinitionBuilderException();
		}
	}
}
