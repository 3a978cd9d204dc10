/*
 * Concrete class created by BaseTemplateImplDAO.getInstance; it adds nothing of its own.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseTemplateImplDAO;

public class TemplateImplDAO extends BaseTemplateImplDAO {
}
