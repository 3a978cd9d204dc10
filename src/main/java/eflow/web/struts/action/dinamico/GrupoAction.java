/*
 * Manages groups and the forms inside them through one Struts dispatch action, where a request
 * parameter picks the method and unspecified runs when that parameter is missing. Each
 * service-backed method opens an EflowDelegate, reads or saves through FormsService, and closes
 * the delegate before returning a named forward. GrupoForm carries the group's fields and, in
 * viewForm and saveForm, also the fields of one form of that group; saveForm reads getId() as the
 * group id.
 */
package eflow.web.struts.action.dinamico;

import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.Grupo;
import eflow.FormsService;
import eflow.client.EflowDelegate;
import eflow.web.struts.form.dinamico.GrupoForm;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public final class GrupoAction extends DispatchAction {
	

    public ActionForward unspecified(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {    	
    	EflowDelegate delegate = new EflowDelegate();
    	delegate.getFormsService();		
		// The group list goes in request scope as lista, the same attribute name that listarForms
		// uses for forms.
		request.setAttribute("lista", delegate.getFormsService().getAllGrupos());
		delegate.close();
    	return mapping.findForward("listarGrupos");
    }

    public ActionForward info(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return mapping.findForward("info");
    }
    
    /**
     * exibe o grupo para edição
     * 
     */
    public ActionForward viewGrupo(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {					
    	
    	EflowDelegate delegate = new EflowDelegate();
    	FormsService service = delegate.getFormsService();
    	 
    	GrupoForm gForm = (GrupoForm) form;
    	
    	// With no id the form is forwarded unfilled, so the page opens with no group data.
    	if( gForm.getId() != null ) {
    		Grupo grupo = service.loadGrupo(gForm.getId());
    		PropertyUtils.copyProperties(gForm, grupo);
    	}
    	
    	delegate.close();  
    	
    	return mapping.findForward("viewGrupo");
    }
    
    public ActionForward saveGrupo(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {					
    	
    	EflowDelegate delegate = new EflowDelegate();
    	FormsService service = delegate.getFormsService();
    	 
    	GrupoForm gForm = (GrupoForm) form;
    	Grupo grupo = new Grupo();
    	
    	// Every matching property, id included, goes from the form to a fresh Grupo, which is
    	// passed to saveGrupo as it was posted.
    	PropertyUtils.copyProperties(grupo, gForm);
    	service.saveGrupo(grupo);
    	
    	delegate.close();  
    	 
    	return mapping.findForward("backListarGrupos");
    }
    
    public ActionForward removeGrupo(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {					    	 
    	GrupoForm gForm = (GrupoForm) form;
   
    	return mapping.findForward("backListarGrupos");
    }
    
    /**
     * lista os formulários do grupo
     * 
     */
    public ActionForward listarForms(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {					
    	
    	EflowDelegate delegate = new EflowDelegate();
    	FormsService service = delegate.getFormsService();
    	 
    	GrupoForm gForm = (GrupoForm) form;
    	
    	// gForm.getId() is the group id here; loading the group and copying it back refreshes the
    	// form's group fields before the group's forms are listed.
    	Grupo grupo = service.loadGrupo(gForm.getId());    		
	    PropertyUtils.copyProperties(gForm, grupo);    	    	
    	
    	
    	Collection lista = service.getAllFormsGrupo(gForm.getId());
    	// A null result becomes an empty list, so the page always receives a collection under
    	// lista.
    	if( lista == null )
    		lista = new ArrayList();
    	   	
    	request.setAttribute("lista", lista );
    	
    	delegate.close();
    	
    	return mapping.findForward("listarRegistrosForms");
    }

    /**
     * exibe um formulário do grupo
     * 
     */
    public ActionForward viewForm(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {					
    	
    	EflowDelegate delegate = new EflowDelegate();
    	FormsService service = delegate.getFormsService();
    	 
    	GrupoForm gForm = (GrupoForm) form;
    	
    	Grupo grupo = service.loadGrupo(gForm.getId());    		
	    // The group is copied first and the chosen form second. Where both beans share a property
	    // name, the form's value is the one left in gForm.
	    PropertyUtils.copyProperties(gForm, grupo);    	        	
    	
    	// Without idForm only the group fields are filled, so the page opens with no form data.
    	if( gForm.getIdForm() != null ) {
    		Form formulario = service.loadForm(gForm.getIdForm());
    		PropertyUtils.copyProperties(gForm, formulario);
    	}
    	
    	delegate.close();  
    	 
    	return mapping.findForward("viewForm");
    }
    
    public ActionForward saveForm(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {					
    	
    	EflowDelegate delegate = new EflowDelegate();
    	FormsService service = delegate.getFormsService();
    	 
    	GrupoForm gForm = (GrupoForm) form;
    	Form formulario = new Form();
    	
    	PropertyUtils.copyProperties(formulario, gForm);
    	// The form's owning group is loaded from gForm.getId(), so that value must still be the
    	// group id when the page posts back.
    	formulario.setGroupForm(service.loadGrupo(gForm.getId()));
    	service.saveForm(formulario);
    	
    	delegate.close();  
    	 
    	return mapping.findForward("backlistarForms");
    }

}
