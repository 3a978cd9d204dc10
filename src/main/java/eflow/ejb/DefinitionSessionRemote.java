/*
 * Remote EJB interface for deploying a process archive given as bytes and for listing all roles
 * and process types.
 */
package eflow.ejb;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

import org.jbpm.JpdlException;

public interface DefinitionSessionRemote extends EJBObject
{
  public void deployProcessArchive(byte[] processArchiveBytes) throws JpdlException, RemoteException;
  
  public List getAllRole() throws RemoteException;
  
  public List getAllProcessType() throws RemoteException;
}
