/*
 * Binds ProcessType to BaseProcessTypeImpl, adding constructors and a toString that returns the
 * name wherever the object is printed.
 */
package eflow.model.definition.impl;

import eflow.model.definition.ProcessType;
import eflow.model.definition.impl.base.BaseProcessTypeImpl;

public class ProcessTypeImpl extends BaseProcessTypeImpl implements ProcessType {

    public ProcessTypeImpl() {
    }

    public ProcessTypeImpl(Long _id) {
        super(_id);
    }

    public String toString() {
        return super.getName();
    }

}
