/*
 * Concrete DAO that inherits every operation from BaseReferenceDocumentImplDAO unchanged.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseReferenceDocumentImplDAO;

public class ReferenceDocumentImplDAO extends BaseReferenceDocumentImplDAO {
}
