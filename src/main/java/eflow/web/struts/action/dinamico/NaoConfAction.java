/*
 * Loads a GrupoRegistro into an IdentNaoConfForm for display and writes the edited form back to
 * it. view gets the record id from the request parameters, or from the form when they are absent.
 * It copies the record's properties and related ids into the form and fills the select lists from
 * the forms, organisation and user services. It then stores the group's form list and the record
 * in the session. atualiza reloads the record by the form's ids, copies the form over it, turns
 * the selected ids back into entities, saves it and writes a window-closing response.
 */
package eflow.web.struts.action.dinamico;

import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.util.FormsUtil;
import eflow.FormsService;
import eflow.OrganisationService;
import eflow.UserService;
import eflow.client.EflowDelegate;
import eflow.model.organisation.Company;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;
import eflow.web.struts.action.Authentication;
import eflow.web.struts.form.dinamico.IdentNaoConfForm;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jbpm.JbpmServiceFactory;

public final class NaoConfAction extends DispatchAction {
	
	public ActionForward view(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// The delegate and both jBPM services opened here are closed at the end of the method,
		// after the session attributes are set.
		EflowDelegate delegate = new EflowDelegate();
		FormsService service = delegate.getFormsService();
		OrganisationService organisationService = 
			JbpmServiceFactory.getInstance().openOrganisationService();;
		UserService userService = JbpmServiceFactory.getInstance().openUserService();
		IdentNaoConfForm nConfForm = (IdentNaoConfForm) form;
		SimpleDateFormat formatoData = new SimpleDateFormat ("dd/MM/yyyy");
		User user = Authentication.getUser(request);
		GrupoRegistro gRegistro = null;
		Company company = null;
		Long gRegistroId = null,formId = null;		

		// Both ids are parsed in one try block. If gRegistroId is missing or not numeric, the
		// exception is thrown before formId is read, so both stay null. For example,
		// gRegistroId=abc with formId=7 leaves both null, and the form's stored ids are used
		// instead.
		try{
			gRegistroId = new Long(request.getParameter("gRegistroId"));
			formId = new Long(request.getParameter("formId"));
		}catch(Exception e){}		
		
		if (gRegistroId == null)
			gRegistroId = nConfForm.getGrupoRegistroId();
		if (formId == null)
			formId = nConfForm.getFormId();
		
		// A positive form id means the form already refers to a saved record, so gRegistroId alone
		// is enough. Otherwise both ids must be known before loading.
		if (nConfForm.getId() != null && nConfForm.getId().intValue() > 0)
			gRegistro = service.loadGrupoRegistro(gRegistroId);
		else if (gRegistroId != null && formId != null){
				gRegistro = service.loadGrupoRegistro(gRegistroId);
		}

		// Verifica se e possivel preencher o formulario.

		if (gRegistro != null) {
			// copyProperties copies the record's same-named readable properties into the form. The
			// date and related entities are then reduced to a dd/MM/yyyy string and plain ids for
			// the form's selects.
			PropertyUtils.copyProperties(nConfForm, gRegistro);
			nConfForm.setDataString(formatoData.format(gRegistro.getData()));
			if (gRegistro.getNatureza() != null)
				nConfForm.setIdNatureza(gRegistro.getNatureza().getId());
			if (gRegistro.getProcesso() != null)
				nConfForm.setIdProcesso(gRegistro.getProcesso().getId());
			if (gRegistro.getTipo() != null)
				nConfForm.setIdTipo(gRegistro.getTipo().getId());
				
			// With a manager set, the company comes from the manager's login and the manager's
			// area and login are preselected. The cast requires the loaded manager to be a
			// UserImpl. Without a manager, the logged-in user's company is used.
			if(gRegistro.getGestor() != null){						
				company = organisationService.findCompanyByUser(gRegistro.getGestor().getLogin());				
				PositionImpl position = ((UserImpl)gRegistro.getGestor()).getPosition();
				nConfForm.setAreaId(position.getArea().getId());																						
				nConfForm.setGestorId(gRegistro.getGestor().getLogin());
			}else				
				company = organisationService.findCompanyByUser(user.getLogin());

		} else {
			// When nothing was loaded above, this loads by gRegistroId directly and bases the area
			// list on the logged-in user's company.
			gRegistro = service.loadGrupoRegistro(gRegistroId);
			company = organisationService.findCompanyByUser(user.getLogin());
		}

		nConfForm.setListaNatureza(FormsUtil.listNat2Map(service.getAllNaturezaNConf()));
		nConfForm.setListaProcesso(FormsUtil.collectionProc2Map(
				delegate.getLastDefinition(user)));
		nConfForm.setListaStatus(FormsUtil.listStatus2Map(service.getAllStatusNConf()));
		nConfForm.setListaTipo(FormsUtil.listTipo2Map(service.getAllTipoNConf()));
		nConfForm.setAreas(FormsUtil.setAreas2Map(organisationService.findAreaByCompany(company.getId())));
		
		// Users are listed only once an area is selected; otherwise listUsr2Map is given null.
		if(nConfForm.getAreaId() != null)
			nConfForm.setUsuarios(FormsUtil.listUsr2Map(userService.findUserByArea(nConfForm
					.getAreaId())));
		else 
			nConfForm.setUsuarios(FormsUtil.listUsr2Map(null));
			
		// Writing the resolved id back to the form lets the later atualiza post find the same
		// record.
		nConfForm.setGrupoRegistroId(gRegistro.getId());
		List l = service.getAllFormsGrupo(gRegistro.getGrupo().getId());

		// The page reads the group's forms and the current record from these session attributes.
		request.getSession().setAttribute("listaForm", l);
		request.getSession().setAttribute("grupoRegistroForm", gRegistro);
		delegate.close();
		organisationService.close();
		userService.close();
		return mapping.findForward("view");
	}

	/**
	 * Copies the posted form onto the loaded record, then converts the date string and the
	 * selected ids back into a Date and entities before saving.
	 */
	public ActionForward atualiza(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);
		EflowDelegate delegate = new EflowDelegate();
		FormsService service = delegate.getFormsService();
		IdentNaoConfForm nConfForm = (IdentNaoConfForm) form;
		SimpleDateFormat formatoData = new SimpleDateFormat ("dd/MM/yyyy");
		UserService userService = JbpmServiceFactory.getInstance().openUserService();
		GrupoRegistro gRegistro = null;

		if (nConfForm.getGrupoRegistroId() != null && nConfForm.getFormId() != null)
			gRegistro = service.loadGrupoRegistro(nConfForm.getGrupoRegistroId());
				
		PropertyUtils.copyProperties(gRegistro, nConfForm);

		// The date must be in dd/MM/yyyy. Any other text makes parse throw, before the save.
		gRegistro.setData(formatoData.parse(nConfForm.getDataString()));
		gRegistro.setNatureza(service.loadNatureza(nConfForm.getIdNatureza()));
		gRegistro.setProcesso(service.loadDefinition(nConfForm.getIdProcesso()));
		// Manter o status em identificar nao conformidade
		if(gRegistro.getIdStatus() == null || gRegistro.getIdStatus().equals(new Long(0)))
			gRegistro.setIdStatus(new Long(1));
		gRegistro.setTipo(service.loadTipo(nConfForm.getIdTipo()));
		// The manager is looked up by the login that view stored in gestorId.
		gRegistro.setGestor(userService.findUserByLogin(nConfForm.getGestorId()));
		service.saveRegistroGrupo(gRegistro);
		// Returning null tells Struts that the response is already written, so no view is
		// forwarded to.
		FormsUtil.closeWindow(response);
		delegate.close();
		userService.close();
		return null;
	}
}
