package eflow.util.ejb.impl;

import javax.ejb.EnterpriseBean;

/**
 * Gives EJB subclasses empty activate, passivate and remove callbacks, so they override only the
 * ones they need.
 */
public abstract class AbstractEnterpriseBean implements EnterpriseBean {

    public void ejbActivate() {}

    public void ejbPassivate() {}

    public void ejbRemove() {}
}
