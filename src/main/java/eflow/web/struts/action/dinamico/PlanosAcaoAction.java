/*
 * Edits a PlanosAcao record, which is a set of PlanoAcao entries tied to a GrupoRegistro and a
 * Form. view loads the record, or builds a new one, and puts it in the session as "planosAcao". It
 * also stores a map of the record's entries keyed by id as "planosAcaoMap". The other methods read
 * these two attributes, so view must run first in the session. viewPlanoAcao copies one map entry
 * into the form, while savePlanoAcao and removePlanoAcao change the map, rebuild the record's set
 * from it and save. atualiza saves the set as the map holds it and closes the window.
 */
package eflow.web.struts.action.dinamico;

import eflow.FormsFrameWork.forms.nConf.PlanoAcao;
import eflow.FormsFrameWork.forms.nConf.PlanosAcao;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.util.FormsUtil;
import eflow.FormsService;
import eflow.client.EflowDelegate;
import eflow.web.struts.action.Authentication;
import eflow.web.struts.form.dinamico.PlanosAcaoForm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public final class PlanosAcaoAction extends DispatchAction {
	public ActionForward view(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		String user = Authentication.getUser(request).getLogin();
		EflowDelegate delegate = new EflowDelegate();
		FormsService service = delegate.getFormsService();
		PlanosAcaoForm pAcaoForm = (PlanosAcaoForm) form;
		SimpleDateFormat formatoData = new SimpleDateFormat ("dd/MM/yyyy");
		PlanosAcao pAcao = new PlanosAcao();
		GrupoRegistro gRegistro = null;
		Long gRegistroId = null,formId = null;

		// Both ids are parsed together, so if gRegistroId fails to parse, formId stays null as
		// well.
		try{
			gRegistroId = new Long(request.getParameter("gRegistroId"));
			formId = new Long(request.getParameter("formId"));
		}catch(Exception e){}
		
		
		// An existing record is loaded by its own id. Otherwise it is looked up by group record
		// and form, and both ids are kept on the form for later posts.
		if (pAcaoForm.getId() != null && pAcaoForm.getId().intValue() > 0)
			pAcao = (PlanosAcao) service.loadFormRegistro(pAcaoForm.getId());
		else if (gRegistroId != null && formId != null){
				pAcao = (PlanosAcao) service.loadFormRegistro(gRegistroId, formId);				
				pAcaoForm.setGrupoRegistroId(gRegistroId);
				pAcaoForm.setFormId(formId);
		}
		
		// If a lookup returned null, a new unsaved PlanosAcao is built for the form and group
		// record, with today's date and an empty entry set.
		if (pAcao != null) {
			PropertyUtils.copyProperties(pAcaoForm, pAcao);
			gRegistro = pAcao.getGrupoRegistro();
		} else {
			gRegistro = service.loadGrupoRegistro(gRegistroId);
			Form f = service.loadForm(formId);
			pAcao = new PlanosAcao(null, f, new Date(), gRegistro);
			pAcao.setPlanosAcao(new HashSet<PlanoAcao>());
		}
		
		// The entry date field defaults to today, not to the record's date.
		pAcaoForm.setDataString(formatoData.format(new Date()));		
		// Indexing the entries by id lets later requests replace or remove one by the id posted in
		// the form.
		Map pAcaoHash = new HashMap<Long, PlanoAcao>();
		Iterator iter = pAcao.getPlanosAcao().iterator();		
		while(iter.hasNext()){
			PlanoAcao planoAcao = (PlanoAcao)iter.next();
			pAcaoHash.put(planoAcao.getId(), planoAcao);
		}
		
		// Clearing the id leaves the entry form blank. savePlanoAcao then treats the next submit
		// as a new entry unless viewPlanoAcao has set an id.
		pAcaoForm.setId(null);
		request.getSession().setAttribute("planosAcaoMap", pAcaoHash);
		request.getSession().setAttribute("planosAcao", pAcao);
		List l = service.getAllFormsGrupo(gRegistro.getGrupo().getId());
		request.getSession().setAttribute("listaForm", l);
		request.getSession().setAttribute("grupoRegistroForm", gRegistro);
		delegate.close();

		return mapping.findForward("view");
	}

	/**
	 * Commits the session's working copy: the record's entry set is replaced by the map's current
	 * values and saved.
	 */
	public ActionForward atualiza(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		PlanosAcaoForm pAcaoForm = (PlanosAcaoForm) form;
		PlanosAcao pAcao = (PlanosAcao)request.getSession().
		getAttribute("planosAcao");
		
		String user = Authentication.getUser(request).getLogin();
		EflowDelegate delegate = new EflowDelegate();
		FormsService service = delegate.getFormsService();
		Map pAcaoMap = (Map)request.getSession().getAttribute("planosAcaoMap");		
		// The set is cleared and refilled in place, so the record keeps the same collection
		// instance while matching the map.
		pAcao.getPlanosAcao().clear();
		pAcao.getPlanosAcao().addAll(pAcaoMap.values());		
		
		service.saveRegFormRegGrupo(pAcao);
		FormsUtil.closeWindow(response);
		delegate.close();
		return null;
	}

	/**
	 * Fills the form with the entry whose id is posted, formatting all three dates as dd/MM/yyyy
	 * for editing.
	 */
	public ActionForward viewPlanoAcao(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		EflowDelegate delegate = new EflowDelegate();
		FormsService service = delegate.getFormsService();
		PlanosAcaoForm planosAcaoForm = (PlanosAcaoForm) form;
		SimpleDateFormat formatoData = new SimpleDateFormat ("dd/MM/yyyy");
		Map planosAcao = (Map)request.getSession().getAttribute("planosAcaoMap");
		PlanosAcao pAcao = (PlanosAcao) request.getSession().getAttribute("planosAcao");
			
		GrupoRegistro gRegistro = null;
		Long gRegistroId = null,formId = null;
		
		if (gRegistroId == null)
			gRegistroId = planosAcaoForm.getGrupoRegistroId();
		
		// The entry comes from the session map, not the database, so the current session state of
		// the entries is shown.
		PlanoAcao p = (PlanoAcao)planosAcao.get(planosAcaoForm.getId());
		PropertyUtils.copyProperties(planosAcaoForm, p);
		planosAcaoForm.setDataString(formatoData.format(p.getData()));
		planosAcaoForm.setDataImplantacaoString(formatoData.format(p.getDataImplantacao()));
		planosAcaoForm.setDataVerificacaoString(formatoData.format(p.getDataVerificacao()));
				
		gRegistro = service.loadGrupoRegistro(gRegistroId);		
		List l = service.getAllFormsGrupo(gRegistro.getGrupo().getId());
		
		request.getSession().setAttribute("listaForm", l);
		request.getSession().setAttribute("grupoRegistroForm", gRegistro);		
		delegate.close();
		
		return mapping.findForward("view");		
	}
	
	/**
	 * Builds a new PlanoAcao from the form fields, parsing each date string as dd/MM/yyyy. It then
	 * replaces an existing entry or adds a new one.
	 */
	public ActionForward savePlanoAcao(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		PlanosAcaoForm planosAcaoForm = (PlanosAcaoForm) form;
		Map planosAcaoMap = (Map)request.getSession().getAttribute("planosAcaoMap");
		PlanosAcao planosAcao = (PlanosAcao) request.getSession().getAttribute("planosAcao");
		EflowDelegate delegate = new EflowDelegate();
		FormsService service = delegate.getFormsService();
		GrupoRegistro gRegistro = null;
		Long gRegistroId = null,formId = null;
		
		if (gRegistroId == null)
			gRegistroId = planosAcaoForm.getGrupoRegistroId();
		
		PlanoAcao pAcao = new PlanoAcao();
		SimpleDateFormat formatoData = new SimpleDateFormat ("dd/MM/yyyy");
		pAcao.setCodigo(planosAcaoForm.getCodigo());
		pAcao.setData(formatoData.parse(planosAcaoForm.getDataString()));
		pAcao.setDataImplantacao(formatoData.parse(planosAcaoForm.getDataImplantacaoString()));
		pAcao.setDataVerificacao(formatoData.parse(planosAcaoForm.getDataVerificacaoString()));
		pAcao.setDescricao(planosAcaoForm.getDescricao());
		pAcao.setDescVerificacao(planosAcaoForm.getDescVerificacao());		
		pAcao.setEficacia(planosAcaoForm.isEficacia());		
		
		// Verificando se esta editando um plano de acao existente
		if(planosAcaoForm.getId() != null && planosAcaoForm.getId().intValue() > 0
				&& planosAcaoMap.containsKey(planosAcaoForm.getId())){
			// For an edit, the new object takes the old id and replaces the map value. For
			// example, editing id 5 puts the new object under key 5, and the set rebuilt from the
			// map no longer holds the old instance.
			pAcao.setId(planosAcaoForm.getId());
			planosAcaoMap.put(pAcao.getId(), pAcao);
			planosAcao.getPlanosAcao().clear();
			planosAcao.getPlanosAcao().addAll(planosAcaoMap.values());		
			service.saveRegFormRegGrupo(planosAcao);
		}else{
			// For a new entry, the record is saved before the map put, so the map key is read from
			// pAcao after that save.
			planosAcao.addPlano(pAcao);		
			service.saveRegFormRegGrupo(planosAcao);
			planosAcaoMap.put(pAcao.getId(), pAcao);	
		}
		
		
		service.saveRegFormRegGrupo(planosAcao);			
		gRegistro = service.loadGrupoRegistro(gRegistroId);		
		List l = service.getAllFormsGrupo(gRegistro.getGrupo().getId());
		
		request.getSession().setAttribute("listaForm", l);
		request.getSession().setAttribute("grupoRegistroForm", gRegistro);
		// The form is reset so the entry fields are blank for the next entry.
		planosAcaoForm.reset(mapping, request);
		
		delegate.close();
		
		return mapping.findForward("view");		
	}

	/**
	 * Removes the entry with the posted id. The map entry goes first, then the record's set is
	 * rebuilt and saved, and only then is the entry deleted through removePlanoAcao. An id not in
	 * the map changes nothing, but the page data is still refreshed.
	 */
	public ActionForward removePlanoAcao(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		PlanosAcaoForm planosAcaoForm = (PlanosAcaoForm) form;
		Map planosAcaoMap = (Map)request.getSession().getAttribute("planosAcaoMap");
		PlanosAcao planosAcao = (PlanosAcao) request.getSession().getAttribute("planosAcao");
		EflowDelegate delegate = new EflowDelegate();
		FormsService service = delegate.getFormsService();
		GrupoRegistro gRegistro = null;
		Long gRegistroId = null,formId = null;
		
		if (gRegistroId == null)
			gRegistroId = planosAcaoForm.getGrupoRegistroId();
		
		
		if (planosAcaoMap.containsKey(planosAcaoForm.getId())) {
			planosAcaoMap.remove(planosAcaoForm.getId());
			planosAcao.getPlanosAcao().clear();
			planosAcao.getPlanosAcao().addAll(planosAcaoMap.values());
			service.saveRegFormRegGrupo(planosAcao);
			service.removePlanoAcao(planosAcaoForm.getId());
		}
		
		// The group's form list and record are reloaded so the returned view shows current data.
		gRegistro = service.loadGrupoRegistro(gRegistroId);		
		List l = service.getAllFormsGrupo(gRegistro.getGrupo().getId());
		
		request.getSession().setAttribute("listaForm", l);
		request.getSession().setAttribute("grupoRegistroForm", gRegistro);		
		delegate.close();
		planosAcaoForm.reset(mapping, request);		
		return mapping.findForward("view");		
	}
}
