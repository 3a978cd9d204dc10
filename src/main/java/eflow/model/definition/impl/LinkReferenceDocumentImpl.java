/*
 * Binds LinkReferenceDocument to BaseLinkReferenceDocumentImpl, which must supply getLink; this
 * class adds only constructors, one passing the id to the base.
 */
package eflow.model.definition.impl;

import eflow.model.definition.LinkReferenceDocument;
import eflow.model.definition.impl.base.BaseLinkReferenceDocumentImpl;

public class LinkReferenceDocumentImpl extends BaseLinkReferenceDocumentImpl implements LinkReferenceDocument {

    private static final long serialVersionUID = 1L;

    public LinkReferenceDocumentImpl() {
    }

    public LinkReferenceDocumentImpl(Long _id) {
        super(_id);
    }

}
