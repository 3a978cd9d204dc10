/*
 * Fills the portal header counts for the logged-in user and puts them in the request as
 * "portalform" for the page to read. The counts come from five OrganisationService lookups by
 * user. The work runs only in the "OPERATION" menu. Services opened here are closed in finally,
 * even when a lookup fails.
 */
package eflow.web.tag;

import eflow.OrganisationService;
import eflow.model.user.User;
import eflow.web.struts.action.Authentication;
import eflow.web.struts.form.PortalForm;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;

public class HeaderTag extends TagSupport {
	public int doStartTag() throws JspException {
		// The counts are built only when the session's "menu" attribute equals "OPERATION";
		// otherwise nothing is added to the request.
		if ( pageContext.getSession().getAttribute("menu").equals("OPERATION") ) {
			portalHeader();
		} 
		return EVAL_BODY_INCLUDE;
	}
	
	public void portalHeader() {
		ExecutionService executionService = null;
		
		// Opened before the try so the finally block can always close it; the execution service is
		// opened inside, hence its null check.
		OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
		try
		{
			User user = Authentication.getUser((HttpServletRequest) pageContext.getRequest());
			executionService = JbpmServiceFactory.getInstance().openExecutionService(user.getLogin());
	
			Collection process = organisationService.findProcessByUser(user);
			Collection processInstance = organisationService.findProcessInstanceActiveByUser(user);
			
			Collection activities = organisationService.findActivityInAlertByUser(user);
			
			Collection processRevised = organisationService.findProcessRevisedByUser(user);
			Collection processNew = organisationService.findProcessNewByUser(user);
			
			// The form holds only collection sizes, so an empty collection gives a count of 0, not
			// null.
			PortalForm portal = new PortalForm();
			portal.setProcess(new Long(process.size()));
			portal.setProcessRevised(new Long(processRevised.size()));
			portal.setProcessNew(new Long(processNew.size()));
			portal.setProcessInstance(new Long(processInstance.size()));
			portal.setActivitiesAlert(new Long(activities.size()));
			
			pageContext.getRequest().setAttribute("portalform", portal);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			organisationService.close();
			if (executionService != null) {
				executionService.close();
			}
		}
	}
}
