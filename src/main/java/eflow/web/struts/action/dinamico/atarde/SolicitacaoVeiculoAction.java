/*
 * Serves the vehicle request form (SolicitacaoVeiculo) through Struts dispatch, where the request
 * parameter named in the mapping picks view, report, atualiza, addFile or remove. Each handler
 * opens its own EflowDelegate to reach the FormsService. Where login names must become display
 * names, it also opens a jBPM UserService from JbpmServiceFactory. view and addFile fill the
 * SolicitacaoVeiculoForm from a stored record and put the group's form list and the record's group
 * in the session. atualiza copies the form back onto a new or existing record and saves it, report
 * renders a PDF, and addFile ends by calling view so the page is rebuilt from freshly loaded data.
 */
package eflow.web.struts.action.dinamico.atarde;

import eflow.FormsFrameWork.forms.veiculo.Arquivo;
import eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.util.FormsUtil;
import eflow.FormsService;
import eflow.UserService;
import eflow.client.EflowDelegate;
import eflow.model.user.User;
import eflow.reports.UtilReport;
import eflow.web.struts.action.Authentication;
import eflow.web.struts.form.dinamico.atarde.SolicitacaoVeiculoForm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jbpm.JbpmServiceFactory;

public final class SolicitacaoVeiculoAction extends DispatchAction {

    /**
     * Loads one record into the form for display; results go out through request attributes and
     * the session, and the "view" forward renders them.
     */
    public ActionForward view(ActionMapping mapping,
                              ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response)
            throws Exception {
        //Gette o login da sessao do usuario
        eflow.web.struts.action.Authentication.getUser(request).getLogin();

        SolicitacaoVeiculoForm solicitaForm = (SolicitacaoVeiculoForm) form;
        // Same pattern as atualiza: dates shown as dd/MM/yyyy here are parsed back with this
        // pattern on save, so both must change together.
        SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");

        //Instancio o delegate
        EflowDelegate delegate = new EflowDelegate();

        //Gette o service
        FormsService service = delegate.getFormsService();

        GrupoRegistro gRegistro = null;
        SolicitacaoVeiculo solicitacao = null;

        Long gRegistroId = null;
        // An absent parameter stays null instead of failing; a present but non-numeric value
        // throws NumberFormatException out of the action.
        gRegistroId = request.getParameter("gRegistroId") != null ? new Long(request.getParameter("gRegistroId")) : null;

        Long formId = request.getParameter("formId") != null ? new Long(request.getParameter("formId")) : null;

        //Recupero meu form
        if ((solicitaForm.getId() != null) && (solicitaForm.getId().intValue() > 0)) {
            solicitacao = (SolicitacaoVeiculo) service.loadFormRegistro(solicitaForm.getId());
            gRegistro = solicitacao.getGrupoRegistro();
        } else if ((gRegistroId != null) && (formId != null)) {
            solicitacao = (SolicitacaoVeiculo) service.loadFormRegistro(gRegistroId, formId);
            solicitaForm.setGrupoRegistroId(gRegistroId);
            solicitaForm.setFormId(formId);
        }

        // With no stored record (neither lookup ran, or it found nothing), the branch below loads
        // the group by gRegistroId and defaults the date string to today.
        if (solicitacao != null) {
            //Seta minhas prop no form
            PropertyUtils.copyProperties(solicitaForm, solicitacao);

            //Chamo o service do jbpm
            UserService userService = JbpmServiceFactory.getInstance().openUserService();

            //Converto minha date pra dd/MM/yyyy
            solicitaForm.setDataString(formatoData.format(solicitacao.getData()));

            // The return date is optional, so its string is only set when present.
            if (solicitacao.getDataRetorno() != null) {
                solicitaForm.setDataRetornoString(formatoData.format(solicitacao.getDataRetorno()));
            }

            ///Preencho o nome do usuario
            gRegistro = solicitacao.getGrupoRegistro();

            // A failed lookup of the requester's name is only printed, so the page still renders;
            // the finally closes the user service either way.
            try {
                User user = userService.findUserByLogin(solicitacao.getSolicitante());
                solicitaForm.setNomeSolicitante(user.getName());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                userService.close();
            }
        } else {
            gRegistro = service.loadGrupoRegistro(gRegistroId);
            solicitaForm.setDataString(formatoData.format(new Date()));
        }


        //Lista os forms do grupo
        List l = service.getAllFormsGrupo(gRegistro.getGrupo().getId());

        // Session-scoped, so the group's form list and group outlive this request, unlike the two
        // request attributes below.
        request.getSession().setAttribute("listaForm", l);

        request.getSession().setAttribute("grupoRegistroForm", gRegistro);

        request.setAttribute("solicitaForm", solicitaForm);

        // The field status list depends on the workflow token id on the form; for a record with no
        // stored data it is whatever token id the form already held.
        request.setAttribute("listStatusCampo", service.getStatusCampoByState(solicitaForm.getTokenId()));

        delegate.close();

        return mapping.findForward("view");
    }

    /**
     * Writes a PDF for the record whose id is on the form straight to the response and returns
     * null, so Struts performs no forward.
     */
    public ActionForward report(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response)
            throws Exception {

        Authentication.getUser(request);
        EflowDelegate delegate = new EflowDelegate();
        FormsService service = delegate.getFormsService();
        UserService userService = JbpmServiceFactory.getInstance().openUserService();
        SolicitacaoVeiculoForm solicitacaoForm = (SolicitacaoVeiculoForm) form;
        // Loads by id through getSolicitaVeiculo rather than the loadFormRegistro used by view.
        SolicitacaoVeiculo veiculo = service.getSolicitaVeiculo(solicitacaoForm.getId());

        new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");


        // The main date is formatted unguarded. Any failure formatting the return date below is
        // swallowed, which leaves the form's previous return-date string.
        solicitacaoForm.setDataString(sdf.format(veiculo.getData()));
        try {
            solicitacaoForm.setDataRetornoString(sdf.format(veiculo.getDataRetorno()));
        } catch (Exception ex) {
        }
        // Fields are copied one by one here instead of with PropertyUtils; statusVeiculo takes the
        // record's status property.
        solicitacaoForm.setMotorista(veiculo.getMotorista());
        solicitacaoForm.setPauta(veiculo.getPauta());
        solicitacaoForm.setRoteiro(veiculo.getRoteiro());
        solicitacaoForm.setPessoalTransp(veiculo.getPessoalTransp());
        solicitacaoForm.setHoraSaida(veiculo.getHoraSaida());
        solicitacaoForm.setHoraRetorno(veiculo.getHoraRetorno());
        solicitacaoForm.setKmSaida(veiculo.getKmSaida());
        solicitacaoForm.setKmRetorno(veiculo.getKmRetorno());
        solicitacaoForm.setObs(veiculo.getObs());
        solicitacaoForm.setMotivo(veiculo.getMotivo());
        solicitacaoForm.setStatusVeiculo(veiculo.getStatus());
        solicitacaoForm.setSolicitante(veiculo.getSolicitante());
        solicitacaoForm.setChefia(veiculo.getChefia());
        solicitacaoForm.setSetrans(veiculo.getSetrans());

        // Each of the three login-to-name lookups has its own try, so a user that fails keeps that
        // field as the raw login while the other two are still replaced by names.
        try {
            User usuario = userService.findUserByLogin(veiculo.getSolicitante());
            solicitacaoForm.setSolicitante(usuario.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            User chefia = userService.findUserByLogin(veiculo.getChefia());
            solicitacaoForm.setChefia(chefia.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            User setrans = userService.findUserByLogin(veiculo.getSetrans());
            solicitacaoForm.setSetrans(setrans.getName());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both services are released after the last lookup, before the report is generated.
            userService.close();
            delegate.close();
        }
        // The report data source is a list holding just this form bean, so the template reads the
        // form's properties as its fields.
        List fields = new ArrayList();
        fields.add(solicitacaoForm);
        // The template path is resolved against the web application's root on disk.
        String file = this.getServlet().getServletContext().getRealPath("/reports/atarde/solicitacao_veiculo.jasper");

        // null is passed for the report parameters.
        UtilReport.generatePdfReport(file, response, fields, null);
        return null;
    }


    /**
     * Saves the form as a vehicle request record, then writes a window-closing response through
     * FormsUtil.closeWindow and returns null so no forward follows.
     */
    public ActionForward atualiza(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
            throws Exception {

        //Gette o usuario da sessao
        eflow.web.struts.action.Authentication.getUser(request);

        //Declaro o obj
        SolicitacaoVeiculo solicitacao = null;

        //Gette o form
        SolicitacaoVeiculoForm solicitacaoForm = (SolicitacaoVeiculoForm) form;
        SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");

        //Instancio o delegate
        EflowDelegate delegate = new EflowDelegate();

        //Gette o service
        FormsService service = delegate.getFormsService();

        //Verifico se o registro já existe ou não
        if ((solicitacaoForm.getGrupoRegistroId() != null) && (solicitacaoForm.getFormId() != null)) {
            // An existing record is looked up only when both the group-record id and the form id
            // are known, the pair that view stores on the form.
            solicitacao = (SolicitacaoVeiculo) service.loadFormRegistro(solicitacaoForm.getGrupoRegistroId(), solicitacaoForm.getFormId());
        }

        // A new record starts with the current date and the loaded group and form. The form id is
        // cleared so the property copy below gives the new record a null id rather than an old
        // one.
        if (solicitacao == null) {
            //Obj do form
            GrupoRegistro gRegistro = service.loadGrupoRegistro(solicitacaoForm.getGrupoRegistroId());

            //Obj do form
            Form f = service.loadForm(solicitacaoForm.getFormId());

            //Obj do form
            solicitacao = new SolicitacaoVeiculo(null, f, new Date(), gRegistro);
            solicitacaoForm.setId(null);
        }

        //Atribuo meu form ao objeto
        PropertyUtils.copyProperties(solicitacao, solicitacaoForm);

        //Seta e converte minha data dd/MM/yyyy convertida em date para data da solicitacao
        try {
            // A blank or malformed date string only prints the parse error, and the record keeps
            // whatever date it held after the property copy.
            solicitacao.setData(formatoData.parse(solicitacaoForm.getDataString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The return date is parsed only when a string was submitted; an empty string still
            // reaches parse, and its error is printed.
            if (solicitacaoForm.getDataRetornoString() != null) {
                solicitacao.setDataRetorno(formatoData.parse(solicitacaoForm.getDataRetornoString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Persists the record through the same call addFile uses, whether the record was loaded or
        // newly built.
        service.saveRegFormRegGrupo(solicitacao);

        FormsUtil.closeWindow(response);

        delegate.close();

        return null;
    }

    /**
     * Attaches the uploaded file to the record with the form's id, saves the record, then hands
     * over to view to rebuild the page.
     */
    public ActionForward addFile(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws Exception {
        //Gette o login da sessao do usuario
        eflow.web.struts.action.Authentication.getUser(request).getLogin();

        SolicitacaoVeiculoForm solicitaForm = (SolicitacaoVeiculoForm) form;
        SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");

        //Instancio o delegate
        EflowDelegate delegate = new EflowDelegate();

        //Gette o service
        FormsService service = delegate.getFormsService();

        // Unlike view, the record is loaded by form id alone, so the form must carry an id.
        SolicitacaoVeiculo solicitacao = (SolicitacaoVeiculo) service.loadFormRegistro(solicitaForm.getId());

        GrupoRegistro gRegistro = solicitacao.getGrupoRegistro();

        //Chamo o service do jbpm
        UserService userService = JbpmServiceFactory.getInstance().openUserService();

        //Converto minha date pra dd/MM/yyyy
        solicitaForm.setDataString(formatoData.format(solicitacao.getData()));

        ///Preencho o nome do usuario
        gRegistro = solicitacao.getGrupoRegistro();

        // There is no catch here, so a failed name lookup ends the action with that exception
        // after the user service is closed.
        try {
            User user = userService.findUserByLogin(solicitacao.getSolicitante());
            solicitaForm.setNomeSolicitante(user.getName());
        } finally {
            userService.close();
        }

        //Lista os forms do grupo
        List l = service.getAllFormsGrupo(gRegistro.getGrupo().getId());

        request.getSession().setAttribute("listaForm", l);

        request.getSession().setAttribute("grupoRegistroForm", gRegistro);

        request.setAttribute("solicitaForm", solicitaForm);

        request.setAttribute("listStatusCampo", service.getStatusCampoByState(solicitaForm.getTokenId()));




        SolicitacaoVeiculoForm solicitacaoform = (SolicitacaoVeiculoForm) form;
        // The file is added to the record's existing attachment set, so earlier attachments are
        // kept; the bytes and file name come from the uploaded FormFile.
        Set arquivos = solicitacao.getArquivos();
        Arquivo arquivo = new Arquivo();
        arquivo.setArquivo(solicitacaoform.getArquivo().getFileData());
        arquivo.setNome(solicitacaoform.getArquivo().getFileName());
        arquivos.add(arquivo);
        solicitacao.setArquivos(arquivos);
        service.saveRegFormRegGrupo(solicitacao);

        service.close();
        // view runs its own lookup and sets the request and session attributes again.
        return view(mapping, form, request, response);
    }

    public ActionForward remove(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response)
            throws Exception {
        SolicitacaoVeiculoForm solicitaForm = (SolicitacaoVeiculoForm) form;


        GrupoRegistro gRegistro = new GrupoRegistro();
        gRegistro.setId(new Long(1));


        Form f = new Form();
        f.setIdForm(new Long(1));

        SolicitacaoVeiculo solicita = new SolicitacaoVeiculo(null, f, new Date(), gRegistro);


        PropertyUtils.copyProperties(solicita, solicitaForm);

        // Navigation goes to the mapping's "backLista" forward.
        return mapping.findForward("backLista");
    }

}
