/*
 * Loads and saves the causes-identification form of a group record. view finds an existing
 * registration by its own id, or by record and form id from the request parameters. If none is
 * found, it prepares a blank bean dated today, then puts the group's forms and the record in the
 * session. atualiza loads or creates the registration for the bean's record and form ids, copies
 * the bean onto it, parses the date, resolves the cause type, saves it, and closes the window
 * through FormsUtil.closeWindow.
 */
package eflow.web.struts.action.dinamico;

import eflow.FormsFrameWork.forms.nConf.IdentificacaoCausas;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.util.FormsUtil;
import eflow.FormsService;
import eflow.client.EflowDelegate;
import eflow.web.struts.action.Authentication;
import eflow.web.struts.form.dinamico.IdentificacaoCausasForm;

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

public final class IdentificacaoCausasAction
    extends DispatchAction {

    /**
     * A positive registration id on the bean wins; the request parameters are used only otherwise,
     * and only when both are present.
     */
    public ActionForward view(final ActionMapping mapping,
                              final ActionForm form,
                              final HttpServletRequest request,
                              final HttpServletResponse response) throws
        Exception {

        EflowDelegate delegate = new EflowDelegate();
        FormsService service = delegate.getFormsService();
        try {
            IdentificacaoCausasForm identCausasForm = (IdentificacaoCausasForm) form;
            SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");

            IdentificacaoCausas identCausas = null;
            GrupoRegistro gRegistro = null;

            // Caso esteja atualizando
            Long gRegistroId = request.getParameter("gRegistroId") != null ? new Long(request.getParameter("gRegistroId")) : null;
            // Non-numeric parameter text makes the Long constructor throw NumberFormatException.
            Long formId = request.getParameter("formId") != null ? new Long(request.getParameter("formId")) : null;

            if ( (identCausasForm.getId() != null) &&
                (identCausasForm.getId().intValue() > 0)) {

                identCausas = (IdentificacaoCausas) service.loadFormRegistro(identCausasForm.getId());

            } else if ( (gRegistroId != null) && (formId != null)) {

                identCausas = (IdentificacaoCausas) service.loadFormRegistro(gRegistroId, formId);
                identCausasForm.setGrupoRegistroId(gRegistroId);
                identCausasForm.setFormId(formId);
            }

            if (identCausas != null) {
                // Copies same-named properties from entity to bean. The date and cause type are
                // set separately because the bean holds them as dataString and idTipo.
                PropertyUtils.copyProperties(identCausasForm, identCausas);
                PropertyUtils.copyProperties(identCausasForm, identCausas);
                identCausasForm.setDataString(formatoData.format(identCausas.getData()));
                identCausasForm.setIdTipo(identCausas.getTipoCausa().getId());
                gRegistro = identCausas.getGrupoRegistro();
            }
            else {
                // Nothing to edit: the record comes from the gRegistroId parameter, and the date
                // defaults to today.
                gRegistro = service.loadGrupoRegistro(gRegistroId);
                identCausasForm.setDataString(formatoData.format(new Date()));
            }
            identCausasForm.setListaTipos(eflow.FormsFrameWork.util.FormsUtil.listTipoCausa2Map(service.getAllTipoCausa()));

            List lista = service.getAllFormsGrupo(gRegistro.getGrupo().getId());
            // "grupoRegistroForm" in the session holds the GrupoRegistro entity itself, not a form
            // bean.
            request.getSession().setAttribute("listaForm", lista);
            request.getSession().setAttribute("grupoRegistroForm", gRegistro);
            return mapping.findForward("view");
        } finally {
            delegate.close();
        }
    }

    /**
     * Saves the bean, returns no forward, and leaves the response to closeWindow.
     */
    public ActionForward atualiza(final ActionMapping mapping,
                                  final ActionForm form,
                                  final HttpServletRequest request,
                                  final HttpServletResponse response) throws
        Exception {

        EflowDelegate delegate = new EflowDelegate();
        FormsService service = delegate.getFormsService();
        try {
            IdentificacaoCausasForm identCausasForm = (IdentificacaoCausasForm) form;
            SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");

            IdentificacaoCausas identCausas = null;

            Authentication.getUser(request).getLogin();

            if ( (identCausasForm.getGrupoRegistroId() != null) &&
                (identCausasForm.getFormId() != null)) {
                identCausas = (IdentificacaoCausas)
                    service.loadFormRegistro(identCausasForm.getGrupoRegistroId(),
                                             identCausasForm.getFormId());
            }
            // No registration exists for this record and form, so a new one is built dated now,
            // and the bean's id is cleared so the copy below cannot carry an earlier id.
            if (identCausas == null) {

                GrupoRegistro gRegistro = service.loadGrupoRegistro(identCausasForm.getGrupoRegistroId());
                Form formulario = service.loadForm(identCausasForm.getFormId());

                identCausas = new IdentificacaoCausas(null, formulario, new Date(), gRegistro);

                identCausasForm.setId(null);
            }

            PropertyUtils.copyProperties(identCausas, identCausasForm);
            // Overrides whatever the copy set; text not in dd/MM/yyyy form throws ParseException
            // and nothing is saved.
            identCausas.setData(formatoData.parse(identCausasForm.getDataString()));
            identCausas.setTipoCausa(service.loadTipoCausa(identCausasForm.getIdTipo()));

            service.saveRegFormRegGrupo(identCausas);

            eflow.FormsFrameWork.util.FormsUtil.closeWindow(response);
            return null;
        } finally {
            delegate.close();
        }
    }
}
