/*
 * Abstract root for the DAOs here; adds nothing beyond _BaseRootDAO.
 */
package eflow.model.organisation.impl.dao;

import eflow.model.organisation.impl.base._BaseRootDAO;

public abstract class _RootDAO 
	extends _BaseRootDAO
{
}
