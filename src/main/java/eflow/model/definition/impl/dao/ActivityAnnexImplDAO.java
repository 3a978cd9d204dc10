/*
 * Concrete, instantiable DAO that takes all its behaviour from BaseActivityAnnexImplDAO.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseActivityAnnexImplDAO;

public class ActivityAnnexImplDAO extends BaseActivityAnnexImplDAO {
}
