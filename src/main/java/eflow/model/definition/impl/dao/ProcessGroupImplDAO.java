/*
 * Concrete, instantiable DAO whose whole behaviour comes from BaseProcessGroupImplDAO.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseProcessGroupImplDAO;

public class ProcessGroupImplDAO extends BaseProcessGroupImplDAO {
}
