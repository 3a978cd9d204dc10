/*
 * Concrete reference document class over BaseReferenceDocumentImpl, adding only a no-argument
 * constructor and an id constructor.
 */
package eflow.model.definition.impl;

import eflow.model.definition.impl.base.BaseReferenceDocumentImpl;

public class ReferenceDocumentImpl extends BaseReferenceDocumentImpl {

    private static final long serialVersionUID = 1L;

    public ReferenceDocumentImpl() {
    }

    public ReferenceDocumentImpl(Long _id) {
        super(_id);
    }

}
