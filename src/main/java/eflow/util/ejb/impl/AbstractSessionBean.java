/*
 * Adds session-bean support: it keeps the container's SessionContext in context for subclasses and
 * supplies an empty ejbCreate.
 */
package eflow.util.ejb.impl;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public abstract class AbstractSessionBean extends AbstractEnterpriseBean
		implements SessionBean {

	protected SessionContext context;
	
	public void setSessionContext(SessionContext context) {
		this.context = context;
	}

	public void ejbCreate() {
		
	}
}
