/*
 * Concrete, instantiable DAO whose whole behaviour comes from BaseProcessTypeImplDAO.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseProcessTypeImplDAO;

public class ProcessTypeImplDAO extends BaseProcessTypeImplDAO {
}
