/*
 * Concrete history class over BaseHistoryImpl that adds only a no-argument constructor and one
 * taking an id.
 */
package eflow.model.definition.impl;

import eflow.model.definition.impl.base.BaseHistoryImpl;

public class HistoryImpl extends BaseHistoryImpl {

    private static final long serialVersionUID = 1L;

    public HistoryImpl() {
    }

    public HistoryImpl(Long _id) {
        super(_id);
    }

}
