/*
 * Concrete DAO that inherits every operation from BaseAnnexReferenceDocumentImplDAO unchanged.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseAnnexReferenceDocumentImplDAO;

public class AnnexReferenceDocumentImplDAO extends
		BaseAnnexReferenceDocumentImplDAO {
}
