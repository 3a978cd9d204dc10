/*
 * Concrete, instantiable DAO whose whole behaviour comes from BaseHistoryImplDAO.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseHistoryImplDAO;

public class HistoryImplDAO extends BaseHistoryImplDAO {
}
