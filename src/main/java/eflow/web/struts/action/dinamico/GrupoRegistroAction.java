/*
 * Serves the list pages for record groups and vehicle requests, the per-record checklist of forms,
 * and the redirect to a record's next form. Each list method opens its services, loads data
 * through FormsService, and copies every entity into a fresh GrupoRegistroForm row. It stores the
 * rows under the request attribute "lista" and forwards to a named view, closing the services in
 * finally blocks where present. incluirForm works out the next form id from the record's status
 * and redirects to that form's link, adding gRegistroId and formId parameters, the names
 * IdentificacaoCausasAction.view reads.
 */
package eflow.web.struts.action.dinamico;

import eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.util.FormsUtil;
import eflow.FormsService;
import eflow.OrganisationService;
import eflow.UserService;
import eflow.client.EflowDelegate;
import eflow.model.organisation.Company;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;
import eflow.util.DateFormatUtil;
import eflow.web.struts.action.Authentication;
import eflow.web.struts.form.dinamico.GrupoRegistroForm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.validator.GenericValidator;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jbpm.JbpmServiceFactory;

public final class GrupoRegistroAction
    extends DispatchAction {

    /**
     * Form id that listarForms marks as filled whenever the group record has any status, without
     * looking for a saved registration.
     */
    private static final int ID_IDENT_NAO_CONFORMIDADE = 1;

    private boolean flag;

    /**
     * Lists the records of group idGrupo through getAllRegistrosGrupo, then fills the form's
     * choice maps for the filter controls on the same page.
     */
    public ActionForward listarRegistrosGrupos (final ActionMapping mapping, final ActionForm form,
        final HttpServletRequest request, final HttpServletResponse response) throws Exception {

        User user = Authentication.getUser(request);
        EflowDelegate delegate = new EflowDelegate();
        FormsService service = delegate.getFormsService();
        OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
        UserService userService = JbpmServiceFactory.getInstance().openUserService();
        try {

            GrupoRegistroForm gForm = (GrupoRegistroForm) form;
            gForm.setDescricao(service.loadGrupo(gForm.getIdGrupo()).getDescricao());
            Collection lista = new ArrayList();

            Long idStatus = null;
            Long idTipo = null;
            Long idNat = null;
            Long idArea = null;
            String idGestor = null;
            Long idDefinition = null;
            boolean comFiltro = false;
            try {

                // Zero is a valid filter value; only null or negative ids leave a filter off, so
                // an idStatus of -1 means any status.
                if ( (gForm.getIdStatus() != null) && (gForm.getIdStatus().intValue() >= 0)) {
                    idStatus = gForm.getIdStatus();
                    comFiltro = true;
                }
                if ( (gForm.getIdTipo() != null) && (gForm.getIdTipo().intValue() >= 0)) {
                    idTipo = gForm.getIdTipo();
                    comFiltro = true;
                }
                if ( (gForm.getIdNatureza() != null) && (gForm.getIdNatureza().intValue() >= 0)) {
                    idNat = gForm.getIdNatureza();
                    comFiltro = true;
                }
                // A non-blank manager login takes precedence: when it is set, the definition id is
                // not passed even if it is 0 or more.
                if (!GenericValidator.isBlankOrNull(gForm.getIdGestor())) {
                    idGestor = gForm.getIdGestor();
                    comFiltro = true;
                } else if ( (gForm.getIdDefinition() != null) && (gForm.getIdDefinition().intValue() >= 0)) {
                    idDefinition = gForm.getIdDefinition();
                    comFiltro = true;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // idArea is never assigned above, so the area filter always reaches the service as
            // null; the form's area only drives the user list further down.
            java.util.Collection listaTemp = service.getAllRegistrosGrupo(gForm.getIdGrupo(),
                idStatus, idTipo, idNat, idArea, idGestor, idDefinition);

            GrupoRegistro grupoRegistro;
            Iterator iter = listaTemp.iterator();
            while (iter.hasNext()) {
                grupoRegistro = (GrupoRegistro) iter.next();
                GrupoRegistroForm registro = new GrupoRegistroForm();
                registro.setCodigo(grupoRegistro.getCodigo());
                registro.setId(grupoRegistro.getId());
                registro.setData(grupoRegistro.getData());
                registro.setDescricao(grupoRegistro.getDescricao());
                if (grupoRegistro.getNatureza() != null) {
                    registro.setNatureza(grupoRegistro.getNatureza().getDescricao());
                }
                if (grupoRegistro.getTipo() != null) {
                    registro.setTipo(grupoRegistro.getTipo().getDescricao());
                }
                if (grupoRegistro.getProcesso() != null) {
                    registro.setProcesso(grupoRegistro.getProcesso().getName());
                }
                if (grupoRegistro.getGestor() != null) {
                    registro.setGestor(grupoRegistro.getGestor().getName());
                }
                // Status ids are form ids: a positive id is resolved through loadForm and the
                // form's name becomes the label, while null or 0 shows as ABERTA.
                if ( (grupoRegistro.getIdStatus() != null) && (grupoRegistro.getIdStatus() > 0)) {
                    registro.setStatus(service.loadForm(grupoRegistro.getIdStatus()).getNome());
                } else {
                    registro.setStatus("ABERTA");
                }

                lista.add(registro);
            }
            request.setAttribute("lista", lista);

            gForm.setListaNatureza(eflow.FormsFrameWork.util.FormsUtil.listNat2Map(service.
                getAllNaturezaNConf()));
            gForm.setListaProcesso(eflow.FormsFrameWork.util.FormsUtil.collectionProc2Map(delegate.
                getLastDefinition(user)));
            // Status choices are the group's forms, the same source used to name each row's status
            // above.
            gForm.setListaStatus(eflow.FormsFrameWork.util.FormsUtil.listFormString2Map(service.
                getAllFormsGrupo(gForm.getIdGrupo())));

            gForm.setListaTipo(eflow.FormsFrameWork.util.FormsUtil.listTipo2Map(service.getAllTipoNConf()));

            // Areas come from the logged-in user's company. Users are listed only once an area is
            // chosen; otherwise listUsr2Map receives null.
            Company company = organisationService.findCompanyByUser(user.getLogin());
            gForm.setAreas(eflow.FormsFrameWork.util.FormsUtil.setAreas2Map(organisationService.
                findAreaByCompany(company.getId())));
            if (gForm.getIdArea() != null) {
                gForm.setUsuarios(eflow.FormsFrameWork.util.FormsUtil.listUsr2Map(userService.
                    findUserByArea(gForm.getIdArea())));
            } else {
                gForm.setUsuarios(eflow.FormsFrameWork.util.FormsUtil.listUsr2Map(null));
            }

            return mapping.findForward("listarRegistrosGrupos");
        } finally {
            delegate.close();
            organisationService.close();
            userService.close();
        }
    }

    /**
     * Lists vehicle requests filtered by requester login, status and a date range, then adds the
     * status and requester choice lists for the filter form.
     */
    public ActionForward listarSolVeiculos(final ActionMapping mapping, final ActionForm form,
        final HttpServletRequest request, final HttpServletResponse response) throws Exception {

        User user = Authentication.getUser(request);

        EflowDelegate delegate = new EflowDelegate();

        FormsService service = delegate.getFormsService();

        OrganisationService organisationService = JbpmServiceFactory.getInstance().
            openOrganisationService();

        UserService userService = JbpmServiceFactory.getInstance().openUserService();
        try {

            List lista = new ArrayList();

            GrupoRegistroForm gForm = (GrupoRegistroForm) form;

            List sVeiculo = new ArrayList();

            // Missing filters are normalised to sentinels: "" for dates and "-1" for requester and
            // status, so every later test can call equals without a null check.
            if (gForm.getDataInicio() == null) {
                gForm.setDataInicio("");
            }
            if (gForm.getDataFim() == null) {
                gForm.setDataFim("");
            }
            if (gForm.getSolicitante() == null) {
                gForm.setSolicitante("-1");
            }
            if (gForm.getStatusVeiculo() == null) {
                gForm.setStatusVeiculo("-1");
            }

            request.removeAttribute("lista");

            // Branches are tried from most to least specific, and a date range counts only when
            // both ends are filled. For example, requester "x", status -1 and only a start date
            // fail the first five tests and fall to the requester-only query.
            if (!gForm.getSolicitante().equals("-1") && !gForm.getStatusVeiculo().equals("-1") &&
                !gForm.getDataInicio().equals("") && !gForm.getDataFim().equals("")) {

                Date data1 = DateFormatUtil.unformat2(gForm.getDataInicio());
                Date data2 = DateFormatUtil.unformat2(gForm.getDataFim());
                sVeiculo = service.getAllSolVeiculosBySolicitanteAndStatusAndData(gForm.getSolicitante(),
                    gForm.getStatusVeiculo(), data1, data2);

            } else if (!gForm.getSolicitante().equals("-1") && !gForm.getStatusVeiculo().equals("-1")) {

                sVeiculo = service.getAllSolVeiculosBySolicitanteAndStatus(gForm.getSolicitante(),
                    gForm.getStatusVeiculo());
            } else if (!gForm.getSolicitante().equals("-1") && !gForm.getDataInicio().equals("") &&
                       !gForm.getDataFim().equals("")) {
                Date data1 = DateFormatUtil.unformat2(gForm.getDataInicio());
                Date data2 = DateFormatUtil.unformat2(gForm.getDataFim());
                sVeiculo = service.getAllSolVeiculosBySolicitanteAndData(gForm.getSolicitante(), data1,
                    data2);

            } else if (!gForm.getStatusVeiculo().equals("-1") && !gForm.getDataInicio().equals("") &&
                       !gForm.getDataFim().equals("")) {

                Date data1 = DateFormatUtil.unformat2(gForm.getDataInicio());
                Date data2 = DateFormatUtil.unformat2(gForm.getDataFim());
                sVeiculo = service.getAllSolVeiculosByStatusAndData(gForm.getStatusVeiculo(), data1, data2);

            } else if (!gForm.getDataInicio().equals("") && !gForm.getDataFim().equals("")) {

                Date data1 = DateFormatUtil.unformat2(gForm.getDataInicio());
                Date data2 = DateFormatUtil.unformat2(gForm.getDataFim());
                sVeiculo = service.getAllSolVeiculosByData(data1, data2);
            }

    //para receber unicamente o solicitante e retornar os dados do mesmo
            else if (!gForm.getSolicitante().equals("-1")) {

                sVeiculo = service.getAllSolVeiculosBySolicitante(gForm.getSolicitante());

            }

    //para receber unicamente o status e retornar os dados do mesmo
            else if (!gForm.getStatusVeiculo().equals("-1")) {

                sVeiculo = service.getAllSolVeiculosByStatus(gForm.getStatusVeiculo());
            } else {
                sVeiculo = service.getAllSolVeiculos();
            }

            // Each SolicitacaoVeiculo becomes a display row; requester logins are replaced by user
            // names.
            Iterator it = sVeiculo.iterator();
            while (it.hasNext()) {

                SolicitacaoVeiculo veiculo = (SolicitacaoVeiculo) it.next();

                // From here the local points at a new row bean; the bound form keeps the
                // normalised filter values set above.
                gForm = new GrupoRegistroForm();

                java.util.Date data = new java.util.Date();

                data = veiculo.getData();
                gForm.setId(veiculo.getId());

                // Rendered as dd/MM/yyyy text; SimpleDateFormat.format throws if the request date
                // is null.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                gForm.setDataVeiculo(sdf.format(data));
                gForm.setPauta(veiculo.getPauta());
                gForm.setStatusVeiculo(veiculo.getStatus());

                // A failed login lookup is only printed, and the row is still added without a
                // requester name.
                try {
                    User user2 = userService.findUserByLogin(veiculo.getSolicitante());
                    gForm.setSolicitante(user2.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                gForm.setMotorista(veiculo.getMotorista());
                gForm.setMotivo(veiculo.getMotivo());
                gForm.setHoraSaida(veiculo.getHoraSaida());
                gForm.setHoraRetorno(veiculo.getHoraRetorno());

                lista.add(gForm);

            }

            // Rows are ordered with GrupoRegistroForm.ORDER_DATE before being exposed as "lista".
            Collections.sort(lista, GrupoRegistroForm.ORDER_DATE);
            request.setAttribute("lista", lista);

            Company company = organisationService.findCompanyByUser(user.getLogin());

            // Fixed status choices, plus the logged-in user's company users as requester choices.
            request.setAttribute("listaStatus", this.listaStatus());
            request.setAttribute("listaSolicitantes", this.listaSolicitantes(company));

            return mapping.findForward("listarVeiculos");
        } finally {
            delegate.close();
            organisationService.close();
            userService.close();
        }
    }

    /**
     * Builds the checklist of all forms in the record's group, marking which ones already have a
     * saved registration for record id.
     */
    public ActionForward listarForms (final ActionMapping mapping, final ActionForm form,
        final HttpServletRequest request, final HttpServletResponse response) throws Exception {

        GrupoRegistroForm gForm = (GrupoRegistroForm) form;

        EflowDelegate delegate = new EflowDelegate();
        FormsService service = delegate.getFormsService();
        GrupoRegistro gRegistro = service.loadGrupoRegistro(gForm.getId());
        gForm.setDescricao(gRegistro.getDescricao());

        Collection lista = new ArrayList();

        Map formGrupo = eflow.FormsFrameWork.util.FormsUtil.
            listForm2Map(delegate.getFormsService().getAllFormsGrupo(gRegistro.getGrupo().getId()));

        // Keyed by form id, so each group form can be matched to its saved registration with
        // containsKey and get below.
        Map formRegGrupo = eflow.FormsFrameWork.util.FormsUtil.
            listRegForm2Map(service.getAllRegFormsRegGrupo(gForm.getId()));

        Iterator iter = formGrupo.values().iterator();
        while (iter.hasNext()) {
            Form formG = (Form) iter.next();

            GrupoRegistroForm formReg = new GrupoRegistroForm();
            formReg.setCodigo(String.valueOf(formG.getIdForm()));
            formReg.setDescricao(formG.getNome());
            formReg.setLink(formG.getLink());

            // Form 1 counts as filled as soon as the record has a status; its date is the record's
            // own date, and no registration id is set.
            if ( (formG.getIdForm().intValue() == ID_IDENT_NAO_CONFORMIDADE) &&
                (gRegistro.getIdStatus() != null)) {

                formReg.setPreenchido(true);
                formReg.setDataUpd(gRegistro.getData());

            }
            else if (formRegGrupo.containsKey(formG.getIdForm())) {
                // A saved registration exists: the row shows its update date and keeps its id for
                // opening it.
                formReg.setPreenchido(true);
                FormRegistro regF = (FormRegistro) formRegGrupo.get(formG.getIdForm());
                formReg.setDataUpd(regF.getDataUpd());
                // idForm on the row holds the registration's own id, while codigo holds the form
                // id.
                formReg.setIdForm(regF.getId());
            } else {
                formReg.setPreenchido(false);
            }

            lista.add(formReg);
        }

        if (lista == null) {
            lista = new ArrayList();
        }
        request.setAttribute("lista", lista);

        delegate.close();
        return mapping.findForward("listarRegistrosForms");
    }

    /**
     * Redirects to the record's next form: status id plus one, or form 2 when the record has no
     * status. For example, status 3 opens form 4.
     */
    public ActionForward incluirForm (final ActionMapping mapping, final ActionForm form,
        final HttpServletRequest request, final HttpServletResponse response) throws Exception {

        GrupoRegistroForm gForm = (GrupoRegistroForm) form;
        FormsService service = new EflowDelegate().getFormsService();
        GrupoRegistro gReg = service.loadGrupoRegistro(gForm.getId());

        try {
            // gReg.getIdStatus() being null throws NullPointerException here, which resets idForm
            // to the default of 2.
            int idForm = 2;
            try {
                // Sem status definido, abre o formulario 2
                idForm = gReg.getIdStatus().intValue() + 1;
            } catch (NullPointerException e) {
                e.printStackTrace();
                idForm = 2;
            }

            Form formulario = service.loadForm(new Long(idForm));
            ActionForward go = new ActionForward();
            // Parameters are appended with "&", so the path relies on the form's link already
            // holding a query string.
            go.setPath("/" + formulario.getLink() + "&gRegistroId=" + gForm.getId() + "&formId=" +
                       idForm);
            go.setRedirect(true);
            service.close();
            return go;
        } catch (Exception e) {
            e.printStackTrace();
            ActionForward go = new ActionForward();
            go.setPath("/grupoRegistro.do?metodo=listarRegistrosGrupos&idGrupo=" + gReg.getGrupo().
                       getId());
            go.setRedirect(true);
            service.close();
            return go;
        }
    }

    /**
     * Status choices with label equal to value; the TreeMap orders them alphabetically: Aprovado,
     * Em Andamento, Reprovado.
     */
    private Map listaStatus() {

        Map status = new TreeMap();
        status.put("Em Andamento", "Em Andamento");
        status.put("Aprovado", "Aprovado");
        status.put("Reprovado", "Reprovado");
        return status;
    }

    /**
     * Maps user name to login for every user of the company, sorted by name. Users with the same
     * name collapse to the last login seen. Any exception is swallowed, leaving an empty or
     * partial map.
     */
    private Map listaSolicitantes(Company company) {
        UserService userService = JbpmServiceFactory.getInstance().openUserService();

        Map solicitante = new TreeMap();

        try {
            List usuarios = userService.findUserByCompany(company.getId());

            Iterator it = usuarios.iterator();
            int i = 1;

            while (it.hasNext()) {
                UserImpl user = (UserImpl) it.next();
                solicitante.put(user.getName(), user.getLogin());
                i++;
            }
        } catch (Exception e) {

        } finally {
            // This method opens its own UserService, separate from the caller's, and closes it
            // here.
            userService.close();
        }
        return solicitante;
    }
}
