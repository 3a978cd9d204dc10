/*
 * Remote home that creates DefinitionSessionRemote beans; ServiceLocator looks it up under
 * JNDI_NAME, and COMP_NAME is that name under java:comp/env.
 */
package eflow.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DefinitionSessionRemoteHome extends EJBHome
{
  public static final String COMP_NAME = "java:comp/env/org/eflow/DefinitionSession";

  public static final String JNDI_NAME = "org/eflow/DefinitionSession";
  
  DefinitionSessionRemote create() throws CreateException, RemoteException;
}
