/*
 * Concrete DAO with no members; all behavior comes from BaseDefinitionUserImplDAO.
 */
package eflow.model.organisation.impl.dao;

import eflow.model.organisation.impl.base.BaseDefinitionUserImplDAO;

public class DefinitionUserImplDAO
	extends BaseDefinitionUserImplDAO
{

}
