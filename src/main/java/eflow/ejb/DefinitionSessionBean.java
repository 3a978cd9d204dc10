/*
 * Each method opens its own service from the JbpmServiceFactory singleton, delegates a single call
 * to it and closes it in a finally block, so no service is kept between calls.
 */
package eflow.ejb;

import eflow.OrganisationService;
import eflow.util.ejb.impl.AbstractSessionBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.jar.JarInputStream;

import javax.ejb.EJBException;

import org.jbpm.DefinitionService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.JpdlException;

/**
 * Stateless session bean behind DefinitionSessionRemoteHome: deploys process archives and reads
 * roles and process types through the project's services.
 */
public class DefinitionSessionBean extends AbstractSessionBean
{
  public void deployProcessArchive(byte[] processArchiveBytes) throws JpdlException
  {
    DefinitionService definitionService = JbpmServiceFactory.getInstance().openDefinitionService();
    try
    {
      // Wraps the bytes as a jar stream so that the definition service can read the archive
      // without a file on disk.
      definitionService.deployProcessArchive(new JarInputStream(new ByteArrayInputStream(processArchiveBytes)));
    }
    catch (IOException e)
    {
      // IOException is checked and not declared by this method, so it is rethrown as an
      // EJBException, while JpdlException passes through as declared.
      throw new EJBException(e);
    }
    finally
    {
      // Runs on success and on failure alike, so a failed deploy still closes the service.
      definitionService.close();
    }
  }

  public List getAllRole()
  {
    OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
    try
    {
      return organisationService.getAllRole();
    }
    finally
    {
      organisationService.close();
    }
  }

  public List getAllProcessType()
  {
    OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
    try
    {
      return organisationService.getAllProcessType();
    }
    finally
    {
      organisationService.close();
    }
  }
}
