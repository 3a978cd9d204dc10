/*
 * Shows and saves one AnaliseImpacto record tied to a group record, through a Struts dispatch
 * action. view finds the record by its own id, or by the gRegistroId and formId request
 * parameters, and fills AnaliseImpactoForm and the risk-type choices. It then stores the group's
 * form list and the group record in the session. atualiza loads the record by the ids kept in the
 * form, or builds a new one, applies the posted fields and saves it. Both methods close their
 * EflowDelegate in finally.
 */
package eflow.web.struts.action.dinamico;

import eflow.FormsFrameWork.forms.nConf.AnaliseImpacto;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.util.FormsUtil;
import eflow.FormsService;
import eflow.client.EflowDelegate;
import eflow.web.struts.action.Authentication;
import eflow.web.struts.form.dinamico.AnaliseImpactoForm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public final class AnaliseImpactoAction extends DispatchAction {
	
    public ActionForward view(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	// The login value is dropped; the chain still throws NullPointerException if getUser
    	// returns null.
    	Authentication.getUser(request).getLogin();
    	EflowDelegate delegate = new EflowDelegate();
    	FormsService service = delegate.getFormsService();    	   	
    	try {
	    	AnaliseImpactoForm analiseForm = (AnaliseImpactoForm)form;    	
	    	SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
    	 
	    	AnaliseImpacto analise = null;
    	
	    	GrupoRegistro gRegistro = null;
    	
	        Long gRegistroId = request.getParameter("gRegistroId") != null ? new Long(request.getParameter("gRegistroId")) : null;
	        Long formId = request.getParameter("formId") != null ? new Long(request.getParameter("formId")) : null;    	
	    	// An id of zero counts as no id, so a form with id 0 falls through to the request ids.
	    	if( analiseForm.getId()!=null && analiseForm.getId().intValue()>0) {//editando    	        
	    		analise = (AnaliseImpacto)service.loadFormRegistro(analiseForm.getId());
	    	} else if( gRegistroId!=null && formId!=null) {
	    		analise = (AnaliseImpacto)service.loadFormRegistro( gRegistroId, formId );
	        	analiseForm.setGrupoRegistroId(gRegistroId);
	        	analiseForm.setFormId(formId);
	    	}
    	
			if(analise!=null) {
			
				PropertyUtils.copyProperties(analiseForm, analise);
				analiseForm.setDataString( formatoData.format( analise.getData() ) );
				analiseForm.setIdTipo( analise.getTipoRisco().getId() );
				gRegistro = analise.getGrupoRegistro();
			}  else {
				// When neither branch loaded an analysis, gRegistroId may be null here and is
				// passed on as it is.
				gRegistro = service.loadGrupoRegistro(gRegistroId);
				analiseForm.setDataString( formatoData.format( new Date() ) );
			}
		
			analiseForm.setListaTipos( FormsUtil.listTiposRisco2Map( service.getAllTipoRisco() ) );
		
			List l = service.getAllFormsGrupo( gRegistro.getGrupo().getId() );
			request.getSession().setAttribute("listaForm", l);
	    	request.getSession().setAttribute("grupoRegistroForm", gRegistro);
	        return mapping.findForward("view");
    	} finally {
    		delegate.close();
    	}
    }

    public ActionForward atualiza(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	AnaliseImpactoForm analiseForm = (AnaliseImpactoForm)form;
    	AnaliseImpacto analise = null;
    	SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
    	EflowDelegate delegate = new EflowDelegate();
    	FormsService service = delegate.getFormsService();   
    	try {
	    	Authentication.getUser(request).getLogin();  
    	 
	    	// carrega analise da base
	    	if( analiseForm.getGrupoRegistroId()!=null && analiseForm.getFormId()!=null ) { //editando
	    		analise = (AnaliseImpacto)service.loadFormRegistro( analiseForm.getGrupoRegistroId(), analiseForm.getFormId() );
	    	}
    	
	    	// se ainda é null, cria um novo
	    	if( analise==null ) {
	    		// A new analysis is built on the loaded group record and form with a null id. The
	    		// form's id is cleared so the copy below cannot put a stale id on it.
	    		GrupoRegistro gRegistro = service.loadGrupoRegistro(analiseForm.getGrupoRegistroId());    		
	    		Form f = service.loadForm(analiseForm.getFormId());
				analise = new AnaliseImpacto( null, f, new Date(), gRegistro );
	    		analiseForm.setId(null);
	    	} 
	    	// The copy runs from form to entity, so page fields overwrite stored ones. data and
	    	// tipoRisco are then set from dataString and idTipo.
	    	PropertyUtils.copyProperties(analise, analiseForm);
			// A dataString that does not match dd/MM/yyyy makes parse throw ParseException, which
			// leaves the method before anything is saved.
			analise.setData( formatoData.parse( analiseForm.getDataString() ));
			analise.setTipoRisco( service.loadTipoRisco( analiseForm.getIdTipo() ) );
		
			service.saveRegFormRegGrupo(analise);        		
	        // closeWindow writes the reply, so null is returned and Struts forwards nowhere.
	        FormsUtil.closeWindow(response);
	        return null;
    	} finally {
    		delegate.close();
    	}
    }
}
