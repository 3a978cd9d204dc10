/*
 * Concrete class created by BasePositionImplDAO.getInstance; every method is inherited.
 */
package eflow.model.organisation.impl.dao;

import eflow.model.organisation.impl.base.BasePositionImplDAO;

public class PositionImplDAO
	extends BasePositionImplDAO
{

}
