package eflow.ejb;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.io.IOUtils;

/**
 * Example client: deploys the process archive file given on the command line through the
 * DefinitionSession EJB. The EJB host here is embedded OpenEJB, started first in this JVM.
 */
public class DeployClient
{
  private static final String CONTEXT_FACTORY = "org.apache.openejb.core.LocalInitialContextFactory";

  public static void main(String[] args) throws Exception
  {
    // the host's part: starts the container, which deploys the bean and binds its home under
    // the name DefinitionSessionRemoteHome.JNDI_NAME gives
    Properties properties = new Properties();
    properties.put(Context.INITIAL_CONTEXT_FACTORY, CONTEXT_FACTORY);
    properties.put("openejb.jndiname.format", "org/eflow/{ejbName}");
    properties.put("openejb.embedded.initialcontext.close", "destroy");
    InitialContext container = new InitialContext(properties);

    ServiceLocator serviceLocator = new ServiceLocator(CONTEXT_FACTORY, "", "");
    DefinitionSessionRemote definitionSession = (DefinitionSessionRemote) serviceLocator.getService(DefinitionSessionRemote.class);
    InputStream in = new FileInputStream(args[0]);
    byte[] archive = IOUtils.toByteArray(in);
    in.close();
    definitionSession.deployProcessArchive(archive);
    serviceLocator.release(definitionSession);
    System.out.println("deployed " + args[0]);

    // the host's part again: stops the container
    container.close();
  }
}
