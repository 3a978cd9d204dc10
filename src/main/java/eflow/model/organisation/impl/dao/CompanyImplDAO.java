/*
 * Concrete DAO with no members; all behavior comes from BaseCompanyImplDAO.
 */
package eflow.model.organisation.impl.dao;

import eflow.model.organisation.impl.base.BaseCompanyImplDAO;

public class CompanyImplDAO
	extends BaseCompanyImplDAO
{

}
