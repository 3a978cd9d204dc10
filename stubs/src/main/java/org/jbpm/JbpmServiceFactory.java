/*
 * Stands in for JbpmServiceFactory of the jBPM 2 engine: the one service factory of the program,
 * configured on first use from jbpm.properties at the classpath root.
 */
package org.jbpm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.jbpm.impl.DefaultServiceFactory;
import org.jbpm.impl.ServiceFactory;

public class JbpmServiceFactory {

  private static ServiceFactory instance = null;

  public static synchronized ServiceFactory getInstance() {
    if (instance == null) {
      Properties properties = new Properties();
      try {
        InputStream in = JbpmServiceFactory.class.getResourceAsStream("/jbpm.properties");
        try {
          properties.load(in);
        } finally {
          in.close();
        }
      } catch (IOException e) {
        throw new ConfigurationException("couldn't read jbpm.properties from the classpath root", e);
      }
      JbpmConfiguration.configure(properties);
      instance = new DefaultServiceFactory(JbpmConfiguration.getInstance());
    }
    return instance;
  }
}
