/*
 * Struts dispatch actions for a process editor that keeps its processes in the session attribute
 * processes, a map from process name to definition. createProcess and createActivity change that
 * map from EditorNodesForm data, then call the matching prepare method. The prepare method renders
 * the whole map through MenuBuilder into the request attribute tree and forwards to createProcess
 * or createActivity. Either create method makes the session map on first use.
 */
package eflow.editor.web.struts.action;

import eflow.editor.web.struts.form.EditorNodesForm;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.StateImpl;
import org.jbpm.model.definition.impl.TransitionImpl;

public class TreeAction extends DispatchAction{

	public ActionForward createProcess(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		Map c =  null;
		// The map is created and stored in the session once, so later requests in the session work
		// on the same instance.
		if (request.getSession().getAttribute("processes") != null){
			c = (Map) request.getSession().getAttribute("processes");
		}else{
			c = new HashMap();
			request.getSession().setAttribute("processes",c );
		}
		EditorNodesForm f = (EditorNodesForm) form;
		DefinitionImpl proc = new DefinitionImpl();
		// The form's oid becomes the process id, so it must be set.
		proc.setId(new Long(f.getOid().longValue()));
		proc.setName(f.getName());
		// Keyed by name, so a second process with the same name replaces the first.
		c.put(proc.getName(), proc);		
				
		return prepareCreateProcess(mapping, form,request,response);
	}
	
	public ActionForward prepareCreateProcess(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		 	// A new builder per request makes the tree ids start again at 1.
		 	MenuBuilder b = new MenuBuilder();
			// If no process has been created yet the attribute is null, and build returns an empty
			// string.
			String menu = b.build((Map) request.getSession().getAttribute("processes"));

			request.setAttribute("tree", menu);
			
		return mapping.findForward("createProcess");
	}	
	
	public ActionForward createActivity(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		TreeUtils utils = new TreeUtils();
		Map c =  null;
		if (request.getSession().getAttribute("processes") != null){
			c = (Map) request.getSession().getAttribute("processes");
		}else{
			c = new HashMap();
			request.getSession().setAttribute("processes",c );
		}
		EditorNodesForm f = (EditorNodesForm) form;
		StateImpl node = new StateImpl();
		node.setId(new Long(f.getOid().longValue()));
		node.setName(f.getName());

		// With both a process and an activity name, the new state is linked after that activity.
		// With only a process name, it is added to the process directly. Otherwise, or when the
		// session holds no such process or the process no such activity, it is created but not
		// stored.
		if ( ((f.getNameProcess() != null))&&(!f.getNameProcess().equals("")) 
		&& ((f.getNameActivity() != null))&&(!f.getNameActivity().equals("")) && c.containsKey(f.getNameProcess()) ){
		
			DefinitionImpl process = (DefinitionImpl) c.get(f.getNameProcess());
			
			// The search covers the process's own nodes and then nodes reachable through
			// transitions, so the activity can be a state that was linked after another one.
			NodeImpl impl = utils.findNodeByName(process, f.getNameActivity());
			
			TransitionImpl trans = new TransitionImpl();
			// A state linked this way is not added to the process's node map and is reachable only
			// through this transition, which is why the lookup and the menu follow transitions.
			trans.setFrom(impl);
			trans.setTo(node);
			if (impl != null) impl.addLeavingTransition(trans);					
		}else if ((f.getNameProcess() != null) && (!f.getNameProcess().equals("")) && (f.getNameActivity() == null || f.getNameActivity().equals("")) && c.containsKey(f.getNameProcess())){
			DefinitionImpl process = (DefinitionImpl) c.get(f.getNameProcess());
			// A state added here becomes a direct node entry under its process in the menu.
			process.add(node);	
		}
			return prepareCreateActivity(mapping, form,request,response);
	}	
	
	public ActionForward prepareCreateActivity(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		EditorNodesForm f = (EditorNodesForm) form;
		// Request parameters, such as those in the menu links, overwrite the form's names; a
		// parameter that is absent leaves the form's value as it is.
		if (request.getParameter("nameActivity") != null){ f.setNameActivity(request.getParameter("nameActivity"));}
		if (request.getParameter("nameProcess") != null){ f.setNameProcess(request.getParameter("nameProcess"));}
		MenuBuilder b = new MenuBuilder();
		String menu = b.build((Map) request.getSession().getAttribute("processes"));

		request.setAttribute("tree", menu);
		
	return mapping.findForward("createActivity");
	}	
	
}
