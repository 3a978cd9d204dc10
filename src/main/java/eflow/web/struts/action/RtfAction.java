/*
 * Opens the rich-text popup: it copies the field request parameter into a new RtfForm, stores that
 * form as the rtf request attribute and forwards to success.
 */
package eflow.web.struts.action;

import eflow.web.struts.form.RtfForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class RtfAction extends DispatchAction {

    public ActionForward popup(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response)
    throws Exception {
    	
    	// field is null when the parameter is absent and is passed on unchanged.
    	String field = request.getParameter("field");
    	
    	RtfForm r = new RtfForm();
    	r.setField(field);
    	
    	request.setAttribute("rtf", r);
    	
        return mapping.findForward("success");
    }
}
