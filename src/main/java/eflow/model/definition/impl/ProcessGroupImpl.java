/*
 * Binds ProcessGroup to BaseProcessGroupImpl, which must supply the id, name and description
 * getters; only constructors are added here.
 */
package eflow.model.definition.impl;

import eflow.model.definition.ProcessGroup;
import eflow.model.definition.impl.base.BaseProcessGroupImpl;

public class ProcessGroupImpl extends BaseProcessGroupImpl implements ProcessGroup {

    private static final long serialVersionUID = 1L;

    public ProcessGroupImpl() {
    }

    public ProcessGroupImpl(Long id) {
        super(id);
    }

}
