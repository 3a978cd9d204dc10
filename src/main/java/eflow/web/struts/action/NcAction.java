/*
 * Resolves the "nc" parameter to its latest process definition through EflowDelegate, and forwards
 * to taskformprepareaction with that definition's id as a String in the "definitionId" request
 * attribute.
 */
package eflow.web.struts.action;

import eflow.client.EflowDelegate;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jbpm.model.definition.Definition;

public class NcAction extends Action {

  private static Map formFileNamesCache = new HashMap();
  private static Log log = LogFactory.getLog(NcAction.class);

  public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
                        throws Exception {
    Authentication.getUser(request);
    String nc = request.getParameter("nc");

    EflowDelegate delegate = new EflowDelegate();
    Definition definition = delegate.getLastDefinition(nc);

    request.setAttribute("definitionId", definition.getId().toString());
    
    return mapping.findForward("taskformprepareaction");
  }
}
