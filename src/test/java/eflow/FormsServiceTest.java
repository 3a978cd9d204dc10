/*
 * Integration tests for FormsService, run against the schema that TestDatabase builds. A one-time
 * fixture writes six lookup rows straight through the service's persistence session. It then saves
 * a group coded NC with three forms, and one group record that refers to two of the lookups and to
 * a manager user. All tests share these static objects, and each test opens and closes its own
 * service instances. Writes and reads use separate service instances, so every assertion reads
 * back through a freshly opened service.
 */
package eflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eflow.FormsFrameWork.forms.nConf.AcaoImediata;
import eflow.FormsFrameWork.forms.nConf.Natureza;
import eflow.FormsFrameWork.forms.nConf.PlanoAcao;
import eflow.FormsFrameWork.forms.nConf.PlanosAcao;
import eflow.FormsFrameWork.forms.nConf.Status;
import eflow.FormsFrameWork.forms.nConf.Tipo;
import eflow.FormsFrameWork.forms.nConf.TipoAcao;
import eflow.FormsFrameWork.forms.nConf.TipoCausa;
import eflow.FormsFrameWork.forms.nConf.TipoRisco;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.Grupo;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.model.user.impl.UserImpl;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.impl.AbstractService;
import org.jbpm.persistence.PersistenceSession;
import org.junit.BeforeClass;
import org.junit.Test;

/** FormsService: form groups and their forms, group records, the non-conformity forms, lookups. */
public class FormsServiceTest {

    /**
     * Shared state is set once in fixture(). The form-record tests add records under registro but
     * never replace these fields.
     */
    private static Grupo grupo;
    private static Form identificacao, acao, planos;
    private static GrupoRegistro registro;
    private static Tipo tipo;
    private static Natureza natureza;
    private static Status status;
    private static TipoAcao tipoAcao;
    private static TipoCausa tipoCausa;
    private static TipoRisco tipoRisco;

    private static FormsService open() {
        return JbpmServiceFactory.getInstance().openFormsService();
    }

    /**
     * Reads grupo from the static field, which is why fixture() calls this only after assigning
     * and saving the group.
     */
    private static Form form(FormsService s, String nome) {
        Form f = new Form();
        f.setNome(nome);
        f.setLink("nc.do?x=1");
        f.setGroupForm(grupo);
        s.saveForm(f);
        return f;
    }

    /**
     * PropertyUtils reads each bean's id property by reflection, so one helper serves every entity
     * type. A bean without an id property makes it throw, and a null id gives a
     * NullPointerException on equals.
     */
    private static boolean hasId(Collection beans, Long id) throws Exception {
        for (Iterator it = beans.iterator(); it.hasNext();) {
            if (id.equals(PropertyUtils.getProperty(it.next(), "id"))) return true;
        }
        return false;
    }

    /** The lookups have no service to create them: rows are written through the service's session. */
    @BeforeClass
    public static void fixture() throws Exception {
        TestDatabase.ensureSchema();
        // The leading space makes descriptions read like "lookup 123456789", so this run's rows
        // differ from those of earlier runs.
        String n = " " + System.nanoTime();
        tipo = new Tipo();
        natureza = new Natureza();
        status = new Status();
        tipoAcao = new TipoAcao();
        tipoCausa = new TipoCausa();
        tipoRisco = new TipoRisco();
        // The six lookup classes are handled alike: each gets its descricao set by reflection and
        // is saved inside one transaction.
        Object[] lookups = {tipo, natureza, status, tipoAcao, tipoCausa, tipoRisco};
        FormsService s = open();
        // The cast exposes the underlying session and throws ClassCastException if the opened
        // service is not an AbstractService.
        PersistenceSession session = ((AbstractService) s).getPersistenceSession();
        session.beginTransaction();
        for (int i = 0; i < lookups.length; i++) {
            PropertyUtils.setProperty(lookups[i], "descricao", "lookup" + n);
            session.save(lookups[i]);
        }
        // The lookups are committed before the record below refers to tipo and natureza.
        session.commitTransaction();

        grupo = new Grupo();
        grupo.setCodigo("NC");
        grupo.setDescricao("Não conformidade" + n);
        s.saveGrupo(grupo);
        identificacao = form(s, "Identificação");
        acao = form(s, "Ação imediata");
        planos = form(s, "Planos de ação");
        UserService users = JbpmServiceFactory.getInstance().openUserService();
        registro = new GrupoRegistro();
        registro.setDescricao("registro" + n);
        registro.setData(new Date());
        registro.setGrupo(grupo);
        registro.setTipo(tipo);
        registro.setNatureza(natureza);
        // The first test later reads this user's position and that position's area, so the user
        // found here must have both.
        registro.setGestor(users.findUserByLogin(""));
        s.saveRegistroGrupo(registro);
        users.close();
        s.close();
    }

    @Test
    public void grupoWithItsFormsAndItsRecordsByFilter() throws Exception {
        FormsService s = open();
        try {
            assertTrue(hasId(s.getAllGrupos(), grupo.getId()));
            List forms = s.getAllFormsGrupo(grupo.getId());
            // The assertions expect the forms in the order they were saved: index 0 is
            // identificacao and index 2 is planos.
            assertEquals(3, forms.size());
            assertEquals(identificacao.getIdForm(), ((Form) forms.get(0)).getIdForm());
            assertEquals("Planos de ação", ((Form) forms.get(2)).getNome());
            assertTrue(hasId(s.getAllRegistrosGrupo(grupo.getId()), registro.getId()));
            // The area filter value is taken from the manager's position, the same user the record
            // was saved with.
            Long area = ((UserImpl) registro.getGestor()).getPosition().getArea().getId();
            // With tipo, natureza and the manager's area given, the record must match. The next
            // call, with a tipo of -1 (an id the fixture never assigned), must leave it out.
            assertTrue(hasId(s.getAllRegistrosGrupo(grupo.getId(), null, tipo.getId(), natureza.getId(), area, null, null),
                    registro.getId()));
            assertFalse(hasId(s.getAllRegistrosGrupo(grupo.getId(), null, new Long(-1), null, null, null, null),
                    registro.getId()));
            assertEquals(registro.getDescricao(), s.loadGrupoRegistro(registro.getId()).getDescricao());
        } finally {
            s.close();
        }
    }

    @Test
    public void acaoImediataSavedWithItsRecordAndLoaded() {
        FormsService s = open();
        AcaoImediata a = new AcaoImediata(null, acao, new Date(), registro);
        a.setData(new Date());
        a.setDescricao("ação");
        a.setCusto("10");
        a.setTipo(tipoAcao);
        // Saved through one service and read through a second one, so the loaded copy comes back
        // from storage.
        s.saveRegFormRegGrupo(a);
        s.close();

        s = open();
        try {
            AcaoImediata loaded = (AcaoImediata) s.loadFormRegistro(a.getId());
            assertEquals("10", loaded.getCusto());
            assertEquals(tipoAcao.getDescricao(), loaded.getTipo().getDescricao());
            // The lookup by record id plus form id must find the same row as the lookup by the
            // record's own id.
            assertEquals(a.getId(), s.loadFormRegistro(registro.getId(), acao.getIdForm()).getId());
            // After the action is saved, the group record's status is expected to equal the acao
            // form's id.
            assertEquals(acao.getIdForm(), s.loadGrupoRegistro(registro.getId()).getIdStatus());
        } finally {
            s.close();
        }
    }

    @Test
    public void planosAcaoWithTwoPlanos() {
        FormsService s = open();
        PlanosAcao p = new PlanosAcao(null, planos, new Date(), registro);
        PlanoAcao um = new PlanoAcao();
        um.setCodigo("1");
        um.setEficacia(true);
        PlanoAcao dois = new PlanoAcao();
        dois.setCodigo("2");
        // Both child plans are attached before the single save, so one call stores the parent
        // together with both plans.
        p.addPlano(um);
        p.addPlano(dois);
        s.saveRegFormRegGrupo(p);
        s.close();

        s = open();
        PlanosAcao loaded = (PlanosAcao) s.loadFormRegistro(p.getId());
        assertEquals(2, loaded.getPlanosAcao().size());
        Iterator it = loaded.getPlanosAcao().iterator();
        // Whichever plan the iterator yields first is removed, so the test does not depend on
        // collection order.
        PlanoAcao removed = (PlanoAcao) it.next();
        it.remove();
        // Removal takes two calls: first the parent is saved without the plan, then the plan
        // itself is deleted by id. The reopened read must count one.
        s.saveRegFormRegGrupo(loaded);
        s.removePlanoAcao(removed.getId());
        s.close();

        s = open();
        try {
            assertEquals(1, ((PlanosAcao) s.loadFormRegistro(p.getId())).getPlanosAcao().size());
        } finally {
            s.close();
        }
    }

    @Test
    public void lookupsAreListed() throws Exception {
        FormsService s = open();
        try {
            // Each lookup the fixture wrote must appear in its own list. Other rows already in
            // those tables don't matter, because hasId looks for one id only.
            assertTrue(hasId(s.getAllTipoNConf(), tipo.getId()));
            assertTrue(hasId(s.getAllNaturezaNConf(), natureza.getId()));
            assertTrue(hasId(s.getAllStatusNConf(), status.getId()));
            assertTrue(hasId(s.getAllTipoAcao(), tipoAcao.getId()));
            assertTrue(hasId(s.getAllTipoCausa(), tipoCausa.getId()));
            assertTrue(hasId(s.getAllTipoRisco(), tipoRisco.getId()));
        } finally {
            s.close();
        }
    }
}
