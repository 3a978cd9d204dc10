/*
 * Shows and saves one AcaoImediata record that belongs to a group record, through a Struts
 * dispatch action. view finds the record by its own id, or by the gRegistroId and formId request
 * parameters, and copies it into AcaoImediataForm. It also puts the group's form list and the
 * group record in the session. atualiza reads the same two ids back from the form, loads the
 * record or builds a new one, copies the edited fields onto it and saves it. Each method opens its
 * own EflowDelegate and closes it in finally.
 */
package eflow.web.struts.action.dinamico;

import eflow.FormsFrameWork.forms.nConf.AcaoImediata;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.util.FormsUtil;
import eflow.FormsService;
import eflow.client.EflowDelegate;
import eflow.web.struts.action.Authentication;
import eflow.web.struts.form.dinamico.AcaoImediataForm;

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

public final class AcaoImediataAction extends DispatchAction {

	public ActionForward view(ActionMapping mapping, ActionForm form, HttpServletRequest request,
							  HttpServletResponse response)
	throws Exception {

// The login is not kept; if getUser returns null this chain throws NullPointerException before any
// delegate is opened.
Authentication.getUser(request).getLogin();

AcaoImediataForm acaoImedForm = (AcaoImediataForm) form;
SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
EflowDelegate delegate = new EflowDelegate();
FormsService service = delegate.getFormsService();
try {
GrupoRegistro gRegistro = null;
AcaoImediata acaoImed = null;

// A parameter that is present but not numeric, including an empty one, makes new Long throw
// NumberFormatException.
Long gRegistroId = request.getParameter("gRegistroId") != null ? new Long(request.getParameter("gRegistroId")) : null;
Long formId = request.getParameter("formId") != null ? new Long(request.getParameter("formId")) : null;

// carrega registro por id
if (acaoImedForm.getId() != null && acaoImedForm.getId().intValue() > 0) { // editando

	acaoImed = (AcaoImediata) service.loadFormRegistro(acaoImedForm.getId());
	gRegistro = acaoImed.getGrupoRegistro();
	
} else if (gRegistroId != null && formId != null) { // novo
	acaoImed = (AcaoImediata) service.loadFormRegistro(gRegistroId, formId);
	// Storing both ids in the form lets atualiza find the same record again when the form is
	// posted.
	acaoImedForm.setGrupoRegistroId(gRegistroId);
	acaoImedForm.setFormId(formId);
}

if (acaoImed!=null) {
	// Bean properties flow from entity to form. The date then goes through dataString in
	// dd/MM/yyyy and the type through its id, because the form holds them in those shapes.
	PropertyUtils.copyProperties(acaoImedForm, acaoImed);
	acaoImedForm.setDataString(formatoData.format(acaoImed.getData()));
	acaoImedForm.setIdTipo( acaoImed.getTipo().getId() );
	gRegistro = acaoImed.getGrupoRegistro();
} else {
	// Nothing was loaded, so gRegistroId alone selects the group record, and the date defaults to
	// today.
	gRegistro = service.loadGrupoRegistro(gRegistroId);
	acaoImedForm.setDataString( formatoData.format(new Date()));
}

acaoImedForm.setListaTipos(FormsUtil.listTiposAcao2Map(service.getAllTipoAcao()));

List l = service.getAllFormsGrupo(gRegistro.getGrupo().getId());
// Session scope, not request scope, keeps the form list and the group record available to later
// requests in the same session.
request.getSession().setAttribute("listaForm", l);
request.getSession().setAttribute("grupoRegistroForm", gRegistro);

return mapping.findForward("view");
} finally {
delegate.close();
}
}
	
public ActionForward atualiza(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
								HttpServletResponse response) throws Exception {

Authentication.getUser(request);

AcaoImediata acaoImed = null;
AcaoImediataForm acaoImedForm = (AcaoImediataForm) form;
SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
EflowDelegate delegate = new EflowDelegate();
FormsService service = delegate.getFormsService();
try {

// carrega AcaoImediata da base
if (acaoImedForm.getGrupoRegistroId() != null && acaoImedForm.getFormId() != null) { // editando
	acaoImed = (AcaoImediata) service.loadFormRegistro(acaoImedForm.getGrupoRegistroId(), acaoImedForm.getFormId());
}

// se ainda é null, cria um novo
if (acaoImed==null) {
	
	GrupoRegistro gRegistro = service.loadGrupoRegistro(acaoImedForm.getGrupoRegistroId());			
	Form f = service.loadForm(acaoImedForm.getFormId());
	acaoImed = new AcaoImediata(null, f, new Date(), gRegistro);
	// Clearing the form's id stops the copy below from putting a stale id on the newly built
	// record.
	acaoImedForm.setId(null);
}

// The copy runs from form to entity, so posted fields overwrite stored ones. The date and type are
// then set from dataString and idTipo, which the form holds in place of the entity's own values.
PropertyUtils.copyProperties(acaoImed, acaoImedForm);
acaoImed.setData(formatoData.parse(acaoImedForm.getDataString()));
acaoImed.setTipo( service.loadTipoAcao( acaoImedForm.getIdTipo() ) );
service.saveRegFormRegGrupo(acaoImed);

// closeWindow writes the reply itself, so null is returned and Struts forwards nowhere.
FormsUtil.closeWindow(response);

return null;
} finally {
delegate.close();
}
}
}
