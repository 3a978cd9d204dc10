/*
 * Concrete DAO that inherits every operation from BaseLinkReferenceDocumentImplDAO unchanged.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base.BaseLinkReferenceDocumentImplDAO;

public class LinkReferenceDocumentImplDAO extends
		BaseLinkReferenceDocumentImplDAO {
}
