/*
 * Concrete class created by BaseRegisterImplDAO.getInstance; it adds nothing of its own.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseRegisterImplDAO;

public class RegisterImplDAO extends BaseRegisterImplDAO {
}
