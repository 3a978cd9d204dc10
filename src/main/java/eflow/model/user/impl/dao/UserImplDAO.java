/*
 * Concrete user DAO with no members of its own; all loading, saving and deleting comes from
 * BaseUserImplDAO.
 */
package eflow.model.user.impl.dao;

import eflow.model.user.impl.base.BaseUserImplDAO;

public class UserImplDAO extends BaseUserImplDAO {
}
