/*
 * Concrete DAO that inherits every operation from BaseProcessStatusImplDAO unchanged.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseProcessStatusImplDAO;

public class ProcessStatusImplDAO extends BaseProcessStatusImplDAO {
}
