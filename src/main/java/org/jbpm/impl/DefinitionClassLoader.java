/*
 * Class loader bound to one stored process definition. Resources and classes not found through the
 * parent are read as bytes from the persistence session, keyed by the definition id and a path
 * under "classes/". Without a session, every lookup in the archive yields nothing.
 */
package org.jbpm.impl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbpm.persistence.PersistenceSession;

/**
 * delegates to the parent classloader except that it
 * additionally looks for classes defined in the process archive.
 */
public class DefinitionClassLoader extends ClassLoader {

  private static Log log = LogFactory.getLog(DefinitionClassLoader.class);

  private PersistenceSession persistenceSession = null;
  private Long definitionId = null;

  public DefinitionClassLoader(PersistenceSession persistenceSession, Long definitionId) {
    this(persistenceSession, definitionId, DefinitionClassLoader.class.getClassLoader());
  }

  public DefinitionClassLoader(PersistenceSession persistenceSession, Long definitionId, ClassLoader parent) {
    super(parent);
    this.definitionId = definitionId;
    this.persistenceSession = persistenceSession;
  }

  public InputStream getResourceAsStream(String name) {
    InputStream stream = getParent().getResourceAsStream(name);
    if (stream==null) {
      while (name.startsWith("/")) name = name.substring(1);
      String fileName = "classes/" + name;
      byte[] bytes = getFileBytes(definitionId, fileName);
      if (bytes!=null) {
        stream = new ByteArrayInputStream(bytes);
      }
      return stream;
    }
    return stream;
  }

  /**
   * Reached after the parent fails to load the class. "a.b.C" is looked up as
   * "classes/a/b/C.class", and a missing entry or a null session ends in ClassNotFoundException.
   */
  protected Class findClass(String name) throws ClassNotFoundException {
    Class clazz = null;

    log.debug("searching class '"+name+"' in process definition '" + definitionId + "'");

    if (persistenceSession!=null) {
      String fileName = "classes/" + name.replace('.', '/') + ".class";
      byte[] classBytes = getFileBytes(definitionId, fileName);
      if (classBytes!=null) {
        clazz = defineClass(name, classBytes, 0, classBytes.length);
      }
    }

    if (clazz==null) {
      throw new ClassNotFoundException("class '"+name+"' is not available in process definition '" + definitionId + "'");
    }

    return clazz;
  }

  /**
   * Defers to ClassLoader's default, so no native libraries come from the archive.
   */
  protected String findLibrary(String libname) {
    return super.findLibrary(libname);
  }

  /**
   * Returns null when there is no session; otherwise returns whatever retrieveBytes yields for the
   * id and name.
   */
  private byte[] getFileBytes(Long definitionId, String fileName) {
    byte[] bytes = (byte[]) null;

    if (persistenceSession!=null) {
      bytes = persistenceSession.retrieveBytes(definitionId, fileName);
    }

    return bytes;
  }

  public String toString() {
    return "DefinitionClassLoader["+definitionId+"]";
  }
}
