/*
 * Binds Template to BaseTemplateImpl, which must supply its getters; only two constructors are
 * added.
 */
package eflow.model.definition.impl;

import eflow.model.definition.Template;
import eflow.model.definition.impl.base.BaseTemplateImpl;

public class TemplateImpl extends BaseTemplateImpl implements Template {

    public TemplateImpl() {
    }

    public TemplateImpl(Long _id) {
        super(_id);
    }

}
