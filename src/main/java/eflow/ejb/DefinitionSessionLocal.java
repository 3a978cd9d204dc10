package eflow.ejb;

import javax.ejb.EJBLocalObject;

/**
 * @ejb:interface
 *   local-extends="javax.ejb.EJBLocalObject"
 */
public interface DefinitionSessionLocal extends EJBLocalObject
{
  
}
