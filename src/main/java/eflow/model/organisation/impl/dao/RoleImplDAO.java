/*
 * Concrete class created by BaseRoleImplDAO.getInstance; every method is inherited.
 */
package eflow.model.organisation.impl.dao;

import eflow.model.organisation.impl.base.BaseRoleImplDAO;

public class RoleImplDAO
	 extends BaseRoleImplDAO
{

}
