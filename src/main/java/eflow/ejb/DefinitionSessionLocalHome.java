/*
 * Local home through which callers create a DefinitionSessionLocal bean.
 */
package eflow.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DefinitionSessionLocalHome extends EJBLocalHome
{
  DefinitionSessionLocal create() throws CreateException;
}
