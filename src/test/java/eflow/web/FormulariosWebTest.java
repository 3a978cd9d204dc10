/*
 * Covers the forms screens over HTTP with one logged-in Browser shared by all tests. Setup creates
 * a company holding an area, a position, a process group and a user, and saves six lookups
 * straight through the persistence session. It then builds the non-conformity group with five
 * forms, two records of different types and an immediate action on the first record, and deploys a
 * process definition into the process group. Every name carries n, so matches only find this run's
 * rows. Most tests save forms through each action's atualiza post, treat a reply holding
 * window.close() as success, and reload the rows through FormsService to check what was stored.
 */
package eflow.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eflow.FormsFrameWork.forms.nConf.AcaoImediata;
import eflow.FormsFrameWork.forms.nConf.AnaliseImpacto;
import eflow.FormsFrameWork.forms.nConf.IdentificacaoCausas;
import eflow.FormsFrameWork.forms.nConf.Natureza;
import eflow.FormsFrameWork.forms.nConf.PlanoAcao;
import eflow.FormsFrameWork.forms.nConf.PlanosAcao;
import eflow.FormsFrameWork.forms.nConf.Tipo;
import eflow.FormsFrameWork.forms.nConf.TipoAcao;
import eflow.FormsFrameWork.forms.nConf.TipoCausa;
import eflow.FormsFrameWork.forms.nConf.TipoRisco;
import eflow.FormsFrameWork.forms.veiculo.Arquivo;
import eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.Grupo;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.model.StatusCampo;
import eflow.FormsService;
import eflow.OrganisationService;
import eflow.UserService;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.user.impl.UserImpl;
import eflow.web.WebTestServer.Browser;
import eflow.web.WebTestServer.Page;

import java.util.Date;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jbpm.JbpmServiceFactory;
import org.jbpm.impl.AbstractService;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.par.TestArchive;
import org.jbpm.persistence.PersistenceSession;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;

/**
 * The forms screens over HTTP: form groups and their forms, the non-conformity register,
 * the non-conformity forms and the vehicle request with its PDF.
 */
public class FormulariosWebTest {

    /**
     * A successful save answers with a page holding this script call; its absence marks a failed
     * save.
     */
    private static final String CLOSE = "window.close()";

    /**
     * nanoTime taken at setup, appended to every name and lookup text of the run.
     */
    static String n;
    static UserImpl usuario;
    static ProcessGroupImpl grupoProcesso;
    static Browser browser;
    static Grupo grupo;
    /**
     * The five forms of the non-conformity group, each linking to its action's view.
     */
    static Form ident, acao, analise, causas, planos;
    static Tipo tipoA, tipoB;
    static Natureza natureza;
    static TipoAcao tipoAcao;
    static TipoCausa tipoCausa;
    static TipoRisco tipoRisco;
    /**
     * regA has type tipoA and the immediate action saved in setup; regB has tipoB and no forms, so
     * the tests save its forms.
     */
    static GrupoRegistro regA, regB;
    static DefinitionImpl processoNc;

    static FormsService forms() {
        return JbpmServiceFactory.getInstance().openFormsService();
    }

    /**
     * Puts the form in the static grupo, so grupo must be saved before the first call.
     */
    static Form form(FormsService s, String nome, String link) {
        Form f = new Form();
        f.setNome(nome);
        f.setLink(link);
        f.setGroupForm(grupo);
        s.saveForm(f);
        return f;
    }

    /**
     * Uses the static grupo and natureza, so both must exist first; the code is "NC-" followed by
     * the description.
     */
    static GrupoRegistro registro(FormsService s, String descricao, Tipo tipo) {
        GrupoRegistro r = new GrupoRegistro();
        r.setCodigo("NC-" + descricao);
        r.setDescricao(descricao);
        r.setData(new Date());
        r.setGrupo(grupo);
        r.setTipo(tipo);
        r.setNatureza(natureza);
        s.saveRegistroGrupo(r);
        return r;
    }

    /**
     * Fails with the regex and the text when nothing matches; otherwise returns group 1 of the
     * first match.
     */
    static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex + " in " + text, m.find());
        return m.group(1);
    }

    /** A user of a company of its own, the lookups, a non-conformity group with its forms and two records. */
    @BeforeClass
    public static void fixture() throws Exception {
        WebTestServer.start();
        n = String.valueOf(System.nanoTime());
        OrganisationService os = JbpmServiceFactory.getInstance().openOrganisationService();
        CompanyImpl empresa = new CompanyImpl();
        empresa.setName("Empresa " + n);
        os.createCompany(empresa);
        AreaImpl area = new AreaImpl();
        area.setName("Qualidade");
        area.setCompany(empresa);
        os.createArea(area);
        PositionImpl cargo = new PositionImpl();
        cargo.setName("Gestor");
        cargo.setArea(area);
        os.createPosition(cargo);
        grupoProcesso = new ProcessGroupImpl();
        grupoProcesso.setName("Qualidade");
        grupoProcesso.setCompany(empresa);
        os.createProcessGroup(grupoProcesso);
        os.close();
        usuario = new UserImpl();
        usuario.setLogin("qforms" + n);
        usuario.setPassword("senha");
        usuario.setName("Gestor " + n);
        usuario.setEmail("gestor@empresa.example");
        usuario.setTipo("5");
        usuario.setAtivo(true);
        usuario.setPosition(cargo);
        UserService us = JbpmServiceFactory.getInstance().openUserService();
        us.createUser(usuario);
        us.close();

        tipoA = new Tipo();
        tipoB = new Tipo();
        natureza = new Natureza();
        tipoAcao = new TipoAcao();
        tipoCausa = new TipoCausa();
        tipoRisco = new TipoRisco();
        // The six lookup types are different classes, so their description is set by property name
        // through PropertyUtils. All six are saved in one transaction, and lookup i gets "item" +
        // i + " " + n; for example, tipoRisco at index 5 gets "item5 " followed by n.
        Object[] lookups = {tipoA, tipoB, natureza, tipoAcao, tipoCausa, tipoRisco};
        FormsService s = forms();
        PersistenceSession session = ((AbstractService) s).getPersistenceSession();
        session.beginTransaction();
        for (int i = 0; i < lookups.length; i++) {
            org.apache.commons.beanutils.PropertyUtils.setProperty(lookups[i], "descricao", "item" + i + " " + n);
            session.save(lookups[i]);
        }
        session.commitTransaction();
        grupo = new Grupo();
        grupo.setCodigo("NC");
        grupo.setDescricao("Não conformidades " + n);
        // grupo is saved here because form and registro read it.
        s.saveGrupo(grupo);
        ident = form(s, "Identificação", "naoConf.do?metodo=view");
        acao = form(s, "Ação imediata", "acaoImediata.do?metodo=view");
        analise = form(s, "Análise de impacto", "analiseImpacto.do?metodo=view");
        causas = form(s, "Identificação das causas", "identificacaoCausas.do?metodo=view");
        planos = form(s, "Planos de ação", "planosAcao.do?metodo=view");
        regA = registro(s, "vazamento " + n, tipoA);
        regB = registro(s, "atraso " + n, tipoB);
        // The immediate action is added to regA only, so regA lists that form as filled and regB
        // starts empty.
        AcaoImediata a = new AcaoImediata(null, acao, new Date(), regA);
        a.setData(new Date());
        a.setDescricao("contenção");
        a.setTipo(tipoAcao);
        s.saveRegFormRegGrupo(a);
        s.close();

        // The definition is deployed with its process group set, and its name carries n so the
        // identification page can be checked for it.
        DefinitionImpl def = new DefinitionImpl();
        def.setProcessGroup(grupoProcesso);
        processoNc = TestArchive.deploy(TestArchive.build("<process-definition name=\"Não conformidade " + n + "\">"
                + "<swimlane name=\"requester\" description=\"requester\"/>"
                + "<start-state name=\"inicio\"><transition to=\"fim\"/></start-state><end-state name=\"fim\"/>"
                + "</process-definition>", null), def);

        browser = new Browser();
        // The login target carries method in its query; later requests on this browser run as that
        // user.
        browser.post("login.do?method=login", "user", usuario.getLogin(), "password", "senha");
    }

    @Test
    public void grupoEFormularioCriadosEListados() throws Exception {
        String descricao = "Auditoria " + n;
        // Saving a group answers with the group list; the group's id comes from the view link in
        // the cell after its description.
        Page lista = browser.post("grupo.do", "metodo", "saveGrupo", "codigo", "AUD", "descricao", descricao);
        assertTrue(lista.text().contains(descricao));
        String id = find(lista.text(), descricao + "</td>\\s*<td><a href=\"grupo.do\\?metodo=viewGrupo&amp;id=(\\d+)");
        assertTrue(browser.get("grupo.do?metodo=viewGrupo&id=" + id).text().contains("value=\"" + descricao + "\""));

        // saveForm adds a form to that group and answers with the group's forms page.
        Page forms = browser.post("grupo.do", "metodo", "saveForm", "id", id, "nome", "Checklist " + n,
                "link", "acaoImediata.do?metodo=view");
        assertTrue(forms.text().contains("Checklist " + n));
        assertTrue(forms.text().contains("<h2>Formulários do grupo " + descricao + "</h2>"));
        String idForm = find(forms.text(), "metodo=viewForm&amp;id=" + id + "&amp;idForm=(\\d+)");
        assertTrue(browser.get("grupo.do?metodo=viewForm&id=" + id + "&idForm=" + idForm).text()
                .contains("value=\"Checklist " + n + "\""));
        // Opening the form view without idForm must still answer 200.
        assertEquals(200, browser.get("grupo.do?metodo=viewForm&id=" + id).status);
        assertTrue(browser.get("grupo.do").text().contains(descricao));
    }

    @Test
    public void registrosFiltradosFormulariosDoRegistroEProximoFormulario() throws Exception {
        // Filtering by group and tipoA must show regA, hide regB, and list Ação imediata in regA's
        // row.
        Page lista = browser.post("grupoRegistro.do", "metodo", "listarRegistrosGrupos", "idGrupo",
                grupo.getId().toString(), "idTipo", tipoA.getId().toString());
        assertEquals(200, lista.status);
        assertTrue(lista.text().contains(regA.getDescricao()));
        assertFalse(lista.text().contains(regB.getDescricao()));
        assertTrue(lista.text().matches("(?s).*" + regA.getDescricao() + "</td>.*?<td>Ação imediata</td>.*"));

        // Each form in the record's list is marked filled or not: Sim for the immediate action
        // saved in setup, Não for impact analysis.
        String forms = browser.get("grupoRegistro.do?metodo=listarForms&id=" + regA.getId()).text();
        assertTrue(forms.matches("(?s).*>Ação imediata</a></td>\\s*<td>Sim</td>.*"));
        assertTrue(forms.matches("(?s).*>Análise de impacto</a></td>\\s*<td>Não</td>.*"));

        // incluirForm must redirect to the impact analysis view with the record and form ids in
        // its query, and that view keeps the record id in a hidden field.
        Page proximo = browser.get("grupoRegistro.do?metodo=incluirForm&id=" + regA.getId());
        assertTrue(proximo.url, proximo.url.endsWith("/analiseImpacto.do?metodo=view&gRegistroId=" + regA.getId()
                + "&formId=" + analise.getIdForm()));
        assertTrue(proximo.text().contains("name=\"grupoRegistroId\" value=\"" + regA.getId() + "\""));
    }

    @Test
    public void formulariosDaNaoConformidadeEPlanosDeAcao() throws Exception {
        String reg = regB.getId().toString();
        // The identification view must name processoNc both with and without formId.
        Page pagina = browser.get("naoConf.do?metodo=view&gRegistroId=" + reg + "&formId=" + ident.getIdForm());
        assertTrue(pagina.text().contains(processoNc.getName()));
        assertTrue(browser.get("naoConf.do?metodo=view&gRegistroId=" + reg).text().contains(processoNc.getName()));
        // Saving the identification sets regB's description, process, type and manager, which are
        // checked on the stored row at the end.
        assertTrue(browser.post("naoConf.do", "metodo", "atualiza", "id", reg, "grupoRegistroId", reg, "formId",
                ident.getIdForm().toString(), "idStatus", "", "codigo", "NC-77", "dataString", "05/03/2026",
                "descricao", "atraso na entrega", "idNatureza", natureza.getId().toString(), "idProcesso",
                processoNc.getId().toString(), "idTipo", tipoB.getId().toString(), "gestorId", usuario.getLogin())
                .text().contains(CLOSE));
        // Each form is saved through salvar; the immediate action also sends a custo of 150.
        salvar("acaoImediata", acao, "custo", "150");
        salvar("analiseImpacto", analise);
        salvar("identificacaoCausas", causas);

        // The plans form is opened first. The plan posts carry the record and form ids, but the
        // final atualiza carries none, so it relies on what these requests leave on the server for
        // this browser.
        browser.get("planosAcao.do?metodo=view&gRegistroId=" + reg + "&formId=" + planos.getIdForm());
        // An empty id creates a plan; the answer lists it with a view link holding its new id.
        Page p = browser.post("planosAcao.do", planoCampos("P1", "treinar equipe", ""));
        String idPlano = find(p.text(), "metodo=viewPlanoAcao&amp;id=(\\d+)");
        browser.post("planosAcao.do", planoCampos("P2", "revisar contrato", ""));
        p = browser.get("planosAcao.do?metodo=viewPlanoAcao&id=" + idPlano + "&grupoRegistroId=" + reg + "&formId=" + planos.getIdForm());
        assertTrue(p.text().contains("treinar equipe</textarea>"));
        // Posting P1's id edits that plan instead of adding one, and eficacia "on" sets its
        // checkbox.
        String[] edicao = planoCampos("P1", "treinar toda a equipe", idPlano);
        p = browser.post("planosAcao.do", concat(edicao, new String[] {"eficacia", "on"}));
        // P2's remove link is the first one after its description cell, so P1's link is skipped.
        String idOutro = find(p.text(), "(?s)revisar contrato</td>.*?metodo=removePlanoAcao&amp;id=(\\d+)");
        p = browser.get("planosAcao.do?metodo=removePlanoAcao&id=" + idOutro + "&grupoRegistroId=" + reg + "&formId=" + planos.getIdForm());
        assertFalse(p.text().contains("revisar contrato"));
        assertTrue(browser.post("planosAcao.do", "metodo", "atualiza").text().contains(CLOSE));

        FormsService s = forms();
        try {
            GrupoRegistro r = s.loadGrupoRegistro(regB.getId());
            assertEquals("atraso na entrega", r.getDescricao());
            assertEquals(processoNc.getId(), r.getProcesso().getId());
            assertEquals(usuario.getLogin(), r.getGestor().getLogin());
            assertEquals("150", ((AcaoImediata) s.loadFormRegistro(regB.getId(), acao.getIdForm())).getCusto());
            // The option that salvar picked on the impact analysis form must be tipoRisco.
            assertEquals(tipoRisco.getId(), ((AnaliseImpacto) s.loadFormRegistro(regB.getId(), analise.getIdForm()))
                    .getTipoRisco().getId());
            assertEquals("texto de identificacaoCausas", ((IdentificacaoCausas) s.loadFormRegistro(regB.getId(),
                    causas.getIdForm())).getDescricao());
            // Two plans were created and one removed, leaving the edited P1 with eficacia set.
            PlanosAcao pa = (PlanosAcao) s.loadFormRegistro(regB.getId(), planos.getIdForm());
            assertEquals(1, pa.getPlanosAcao().size());
            PlanoAcao plano = (PlanoAcao) pa.getPlanosAcao().iterator().next();
            assertEquals("treinar toda a equipe", plano.getDescricao());
            assertTrue(plano.isEficacia());
        } finally {
            s.close();
        }
    }

    @Test
    public void causasSalvasNaoDesfazemIdentificacaoCorrigidaDepoisDeAbertas() throws Exception {
        // A fresh record is used. Its causes view is opened before the identification is
        // corrected, and the causes are saved after. The stored description must stay corrected,
        // so saving causes must not write back the record as it was when the view opened.
        FormsService s = forms();
        GrupoRegistro r = registro(s, "ruído " + n, tipoB);
        s.close();
        String reg = r.getId().toString();
        browser.get("identificacaoCausas.do?metodo=view&gRegistroId=" + reg + "&formId=" + causas.getIdForm());
        assertTrue(browser.post("naoConf.do", "metodo", "atualiza", "id", reg, "grupoRegistroId", reg, "formId",
                ident.getIdForm().toString(), "idStatus", "", "codigo", "NC-78", "dataString", "05/03/2026",
                "descricao", "ruído corrigido", "idNatureza", natureza.getId().toString(), "idProcesso",
                processoNc.getId().toString(), "idTipo", tipoB.getId().toString(), "gestorId", usuario.getLogin())
                .text().contains(CLOSE));
        assertTrue(browser.post("identificacaoCausas.do", "metodo", "atualiza", "id", "", "grupoRegistroId", reg,
                "formId", causas.getIdForm().toString(), "dataString", "06/03/2026", "descricao", "causa",
                "idTipo", tipoCausa.getId().toString()).text().contains(CLOSE));
        s = forms();
        try {
            assertEquals("ruído corrigido", s.loadGrupoRegistro(r.getId()).getDescricao());
        } finally {
            s.close();
        }
    }

    /**
     * Opens the form for regB and takes the first option whose text is one of this run's lookups
     * ("item", one digit, then n). It saves with that option and the extra pairs, reloads the view
     * to read the saved form's id from its hidden field, and opens that form by id.
     */
    private void salvar(String acao, Form form, String... extra) throws Exception {
        String reg = regB.getId().toString();
        Page view = browser.get(acao + ".do?metodo=view&gRegistroId=" + reg + "&formId=" + form.getIdForm());
        String tipo = find(view.text(), "<option value=\"(\\d+)\">item\\d " + n + "</option>");
        // The description becomes "texto de " plus the action; for example, "texto de
        // identificacaoCausas" is checked later on the stored causes.
        String[] campos = {"metodo", "atualiza", "id", "", "grupoRegistroId", reg, "formId", form.getIdForm().toString(),
                "dataString", "06/03/2026", "descricao", "texto de " + acao, "idTipo", tipo};
        assertTrue(browser.post(acao + ".do", concat(campos, extra)).text().contains(CLOSE));
        String id = find(browser.get(acao + ".do?metodo=view&gRegistroId=" + reg + "&formId=" + form.getIdForm()).text(),
                "name=\"id\" value=\"(\\d+)\"");
        assertTrue(browser.get(acao + ".do?metodo=view&id=" + id).text().contains("texto de " + acao));
    }

    /**
     * Puts a's pairs first, then b's.
     */
    private static String[] concat(String[] a, String[] b) {
        String[] todos = new String[a.length + b.length];
        System.arraycopy(a, 0, todos, 0, a.length);
        System.arraycopy(b, 0, todos, a.length, b.length);
        return todos;
    }

    /**
     * Name/value pairs for savePlanoAcao on regB's plans form; an empty id creates a plan, and a
     * plan's id edits that plan.
     */
    private String[] planoCampos(String codigo, String descricao, String id) {
        return new String[] {"metodo", "savePlanoAcao", "id", id, "grupoRegistroId", regB.getId().toString(), "formId",
                planos.getIdForm().toString(), "codigo", codigo, "dataString", "07/03/2026", "dataImplantacaoString",
                "10/03/2026", "dataVerificacaoString", "20/03/2026", "descricao", descricao, "descVerificacao", "ok"};
    }

    /**
     * State name used both in the deployed definition and in the submit that refuses the request,
     * so the two must stay equal.
     */
    private static final String CONFERE = "Confere Formulário/ Analisa solicitação direta";

    @Test
    public void solicitacaoDeVeiculoDoProcessoSalvaAnexaEnviaListaEImprime() throws Exception {
        FormsService s = forms();
        Grupo veiculos = new Grupo();
        veiculos.setDescricao("Veículos " + n);
        s.saveGrupo(veiculos);
        Form solicitacao = new Form();
        solicitacao.setNome("Solicitação de veículo");
        solicitacao.setLink("solicitacaoVeiculo.do?metodo=view");
        solicitacao.setGroupForm(veiculos);
        s.saveForm(solicitacao);
        s.close();
        DefinitionImpl def = new DefinitionImpl();
        def.setProcessGroup(grupoProcesso);
        // The definition names the vehicle group through grupo-formulario and gives both states
        // the request form; from the check state only the reprova transition leads to the end.
        def = TestArchive.deploy(TestArchive.build("<process-definition name=\"Solicitação de Veiculo\" grupo-formulario=\""
                + veiculos.getId() + "\"><swimlane name=\"requester\" description=\"requester\"/>"
                + "<start-state name=\"inicio\"><transition to=\"Emitir Solicitação de Veiculo\"/></start-state>"
                + "<state name=\"Emitir Solicitação de Veiculo\" swimlane=\"requester\" form=\"" + solicitacao.getIdForm()
                + "\"><transition to=\"" + CONFERE + "\"/></state><state name=\"" + CONFERE + "\" swimlane=\"requester\" form=\""
                + solicitacao.getIdForm() + "\"><transition name=\"reprova\" to=\"fim\"/></state><end-state name=\"fim\"/>"
                + "</process-definition>", null), def);

        // inicializa=sim answers with the task page for a new instance, which opens the request
        // form in a popup whose URL carries the record and token ids.
        String tarefa = browser.get("taskformprepare.do?definitionId=" + def.getId() + "&inicializa=sim").text();
        // The &amp; in the page's script is turned back into & so the popup URL can be requested.
        String popup = find(tarefa, "window.open\\('(solicitacaoVeiculo.do[^']*)'").replace("&amp;", "&");
        String gRegistroId = find(popup, "gRegistroId=(\\d+)");
        // The popup's tokenId is loaded below as the NodeImpl that the field statuses belong to.
        String estado = find(popup, "tokenId=(\\d+)");
        s = forms();
        PersistenceSession session = ((AbstractService) s).getPersistenceSession();
        session.beginTransaction();
        String[] campos = {"motorista", "pauta"};
        for (int i = 0; i < campos.length; i++) {
            StatusCampo campo = new StatusCampo();
            campo.setNomeCampo(campos[i]);
            // motorista gets STATUS_ENABLED and pauta gets STATUS_DESABLED, which the form then
            // renders as editable and readonly.
            campo.setStatus(new Integer(i == 0 ? StatusCampo.STATUS_ENABLED : StatusCampo.STATUS_DESABLED));
            campo.setState((NodeImpl) session.load(NodeImpl.class, new Long(estado)));
            session.save(campo);
        }
        session.commitTransaction();
        s.close();

        String pagina = browser.get(popup).text();
        assertTrue(pagina.matches("(?s).*<input type=\"text\" name=\"motorista\" value=\"\">.*"));
        assertTrue(pagina.matches("(?s).*<input type=\"text\" name=\"pauta\" size=\"50\" value=\"\" readonly=\"readonly\">.*"));
        String motorista = "Motorista " + n;
        // A save with an empty id creates the request under the popup's record; the stored row is
        // then loaded by record and form.
        assertTrue(browser.post("solicitacaoVeiculo.do", "metodo", "atualiza", "id", "", "grupoRegistroId", gRegistroId,
                "formId", solicitacao.getIdForm().toString(), "tokenId", estado, "solicitante", usuario.getLogin(),
                "dataString", "10/03/2026", "motorista", motorista, "pauta", "", "motivo", "visita a cliente")
                .text().contains(CLOSE));
        s = forms();
        SolicitacaoVeiculo salva = (SolicitacaoVeiculo) s.loadFormRegistro(new Long(gRegistroId), solicitacao.getIdForm());
        s.close();
        assertEquals(motorista, salva.getMotorista());
        assertTrue(browser.get("solicitacaoVeiculo.do?metodo=view&id=" + salva.getId()).text().contains("value=\"" + motorista + "\""));

        // addFile posts one file as multipart; the answer re-renders the saved request, and the
        // row then holds exactly that file.
        Page anexo = browser.postMultipart("solicitacaoVeiculo.do", "arquivo", "roteiro.txt", "ida e volta".getBytes("UTF-8"),
                "metodo", "addFile", "id", salva.getId().toString(), "tokenId", estado, "gRegistroId", gRegistroId,
                "formId", solicitacao.getIdForm().toString());
        assertTrue(anexo.text().contains("value=\"" + motorista + "\""));
        s = forms();
        Set arquivos = s.loadFormRegistro(salva.getId()).getArquivos();
        s.close();
        assertEquals(1, arquivos.size());
        assertEquals("roteiro.txt", ((Arquivo) arquivos.iterator().next()).getNome());

        // sent from its task form: the request is read by the vehicle form its state names
        String tokenId = find(tarefa, "name=\"tokenId\" value=\"(\\d+)\"");
        assertTrue(browser.post("taskformsubmit.do", "definitionId", def.getId().toString(), "tokenId", tokenId,
                "stateName", "Emitir Solicitação de Veiculo", "command", "end-of-state").text()
                .contains("Atividade executada com sucesso!"));
        // After the first state ends, the request is listed as in progress, with the requester's
        // name and the driver in its row.
        String lista = browser.post("grupoRegistro.do", "metodo", "listarSolVeiculos", "solicitante", usuario.getLogin(),
                "statusVeiculo", "Em Andamento", "dataInicio", "", "dataFim", "").text();
        assertTrue(lista.matches("(?s).*<td>" + salva.getId() + "</td>.*<td>Em Andamento</td>\\s*<td>" + usuario.getName()
                + "</td>\\s*<td>" + motorista + "</td>.*"));
        // refused: the requester's mail goes to the configured SMTP port
        assertTrue(browser.post("taskformsubmit.do", "definitionId", def.getId().toString(), "tokenId", tokenId,
                "stateName", CONFERE, "command", "end-of-state", "transition", "reprova").text().contains("Processo finalizado."));
        // mailTo is given the requester's address and the text the refusal mail must contain.
        WorkflowWebTest.mailTo(usuario.getEmail(), "foi Reprovada");

        // The report is checked as a PDF. Page 1's content must hold the driver as a PDF string
        // literal, written in parentheses. ISO-8859-1 maps each byte to one char.
        Page pdf = browser.get("solicitacaoVeiculo.do?metodo=report&id=" + salva.getId());
        assertEquals("application/pdf", pdf.contentType);
        String conteudo = new String(new PdfReader(pdf.bytes).getPageContent(1), "ISO-8859-1");
        assertTrue(conteudo.contains("(" + motorista + ")"));
    }

    @Test
    public void salvarSemRegistroDoGrupoFalhaSemGravar() throws Exception {
        // A save with no grupoRegistroId must answer 500 and no CLOSE.
        Page p = browser.post("analiseImpacto.do", "metodo", "atualiza", "formId", analise.getIdForm().toString(),
                "dataString", "06/03/2026", "descricao", "sem registro " + n, "idTipo", tipoRisco.getId().toString());
        assertEquals(500, p.status);
        assertFalse(p.text().contains(CLOSE));
    }
}
