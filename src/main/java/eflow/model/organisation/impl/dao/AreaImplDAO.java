/*
 * Concrete DAO with no members; all behavior comes from BaseAreaImplDAO.
 */
package eflow.model.organisation.impl.dao;

import eflow.model.organisation.impl.base.BaseAreaImplDAO;

public class AreaImplDAO
	extends BaseAreaImplDAO
{

}
