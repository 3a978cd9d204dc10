/*
 * Binds AnnexReferenceDocument to BaseAnnexReferenceDocumentImpl, which must supply getBytes and
 * getFileName; this class adds only constructors, one passing the id to the base.
 */
package eflow.model.definition.impl;

import eflow.model.definition.AnnexReferenceDocument;
import eflow.model.definition.impl.base.BaseAnnexReferenceDocumentImpl;

public class AnnexReferenceDocumentImpl extends BaseAnnexReferenceDocumentImpl implements AnnexReferenceDocument {

    private static final long serialVersionUID = 1L;

    public AnnexReferenceDocumentImpl() {
    }

    public AnnexReferenceDocumentImpl(Long _id) {
        super(_id);
    }

}
