/*
 * Looks up EJB homes over JNDI, creates session beans from them, and removes those beans when
 * callers release them. getService picks the home by the requested interface, finds it through
 * lookupRemote with the locator's naming factory, provider URL and package prefixes, then calls
 * create. The shared instance from getInstance uses fixed JBoss naming defaults, while the public
 * constructor lets callers supply other settings.
 */
package eflow.ejb;

import java.util.Hashtable;

import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.log4j.Logger;

public class ServiceLocator
{
  private String initialContextFactory = null;

  private String providerUrl = null;

  private String urlPkgPrefixes = null;

  /**
   * Built eagerly by the private constructor, so getInstance always returns this one
   * default-configured locator.
   */
  private static final ServiceLocator instance = new ServiceLocator();
  
  private Logger log = Logger.getLogger(ServiceLocator.class);

  private ServiceLocator()
  {
    // default values
    this.initialContextFactory = "org.jnp.interfaces.NamingContextFactory";
    this.providerUrl = "jnp://localhost:1099/";
    this.urlPkgPrefixes = "org.jboss.naming:org.jnp.interfaces";

  }

  /**
   * Instances made here are separate from the shared one; getInstance never returns them.
   */
  public ServiceLocator(String initialContextFactory, String providerUrl,
      String urlPkgPrefixes)
  {
    this.initialContextFactory = initialContextFactory;
    this.providerUrl = providerUrl;
    this.urlPkgPrefixes = urlPkgPrefixes;
  }

  public static ServiceLocator getInstance()
  {
    return instance;
  }

  public Object getService(Class interfaceClass)
  {
    Object serviceObject = null;
    try
    {
      // Only DefinitionSessionRemote is served; its home is narrowed to
      // DefinitionSessionRemoteHome, and create yields a new bean reference.
      if (interfaceClass == DefinitionSessionRemote.class)
      {
        DefinitionSessionRemoteHome home = (DefinitionSessionRemoteHome) lookupRemote(DefinitionSessionRemoteHome.JNDI_NAME,
            DefinitionSessionRemoteHome.class);
        serviceObject = home.create();
      }
      else
      {
        throw new RuntimeException("couldn't get unknown service : "+interfaceClass.getName());
      }
    }
    catch (Throwable t)
    {
      // Any failure, including the unknown-service exception thrown above, is logged with its
      // cause and replaced by a RuntimeException that carries only the message.
      log.error("couldn't get service "+interfaceClass.getName(), t);
      throw new RuntimeException("couldn't get service "+interfaceClass.getName());
    }
    return serviceObject;
  }
  
  public void release(Object serviceObject)
  {
    if (serviceObject!=null)
    {
      try
      {
        // Local and remote beans are both removed; anything else is only logged, and failures in
        // remove are logged rather than thrown.
        if (serviceObject instanceof EJBLocalObject)
        {
          EJBLocalObject localObject = (EJBLocalObject)serviceObject;
          localObject.remove();
        }
        else if (serviceObject instanceof EJBObject)
        {
          EJBObject ejbObject = (EJBObject)serviceObject;
          ejbObject.remove();
        }
        else
        {
          log.warn("serviceObject of type "+serviceObject.getClass().getName()+" is not released");
        }
      }
      catch (Throwable t)
      {
        log.error("couldn't release "+serviceObject, t);
      }
    }
  }

  private Object lookupLocal(String jndiName) throws NamingException
  {
    Object object = null;
    // Uses the no-argument context, so the locator's three naming fields play no part in this
    // lookup.
    InitialContext initialContext = new InitialContext();
    object = initialContext.lookup(jndiName);
    return object;
  }

  private Object lookupRemote(String jndiName, Class interfaceClass)
      throws NamingException
  {
    Object object = null;
    Hashtable env = new Hashtable();
    env.put("java.naming.factory.initial", initialContextFactory);
    env.put("java.naming.provider.url", providerUrl);
    env.put("java.naming.factory.url.pkgs", urlPkgPrefixes);
    InitialContext initialContext = new InitialContext(env);
    Object homeObject = initialContext.lookup(jndiName);
    // narrow is needed because a remote lookup can return an RMI-IIOP stub that a plain cast can't
    // convert.
    object = PortableRemoteObject.narrow(homeObject, interfaceClass);
    return object;
  }
}
