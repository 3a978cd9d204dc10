/*
 * Concrete process status class over BaseProcessStatusImpl, adding only a no-argument constructor
 * and an id constructor.
 */
package eflow.model.definition.impl;

import eflow.model.definition.impl.base.BaseProcessStatusImpl;

public class ProcessStatusImpl extends BaseProcessStatusImpl {

    private static final long serialVersionUID = 1L;

    public ProcessStatusImpl() {
    }

    public ProcessStatusImpl(Long id) {
        super(id);
    }

}
