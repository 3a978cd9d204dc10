/*
 * Concrete activity annex over BaseActivityAnnexImpl, adding only an empty constructor and an id
 * constructor.
 */
package eflow.model.definition.impl;

import eflow.model.definition.impl.base.BaseActivityAnnexImpl;

public class ActivityAnnexImpl extends BaseActivityAnnexImpl {

    public ActivityAnnexImpl() {
    }

    public ActivityAnnexImpl(Long _id) {
        super(_id);
    }
}
