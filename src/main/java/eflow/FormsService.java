/*
 * Declares the persistence operations of the forms module as a jBPM Service: groups, forms,
 * filled-in group and form records, the non-conformity lookup lists, action plans and vehicle
 * requests, plus loaders for jBPM definitions, process instances and tokens. Lists come back as
 * raw java.util.List, so callers cast each element to the entity type.
 */
package eflow;

import eflow.FormsFrameWork.forms.nConf.Natureza;
import eflow.FormsFrameWork.forms.nConf.Status;
import eflow.FormsFrameWork.forms.nConf.Tipo;
import eflow.FormsFrameWork.forms.nConf.TipoAcao;
import eflow.FormsFrameWork.forms.nConf.TipoCausa;
import eflow.FormsFrameWork.forms.nConf.TipoRisco;
import eflow.FormsFrameWork.forms.veiculo.SolicitacaoVeiculo;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.FormsFrameWork.model.Grupo;
import eflow.FormsFrameWork.model.GrupoRegistro;

import java.util.Date;
import java.util.List;

import org.jbpm.Service;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;

public interface FormsService extends Service {

    public List getAllGrupos();
    
    public void saveGrupo(Grupo grupo);
    
    public Grupo loadGrupo(Long id);
    
    public void saveForm(Form form);

    public List getAllFormsGrupo(Long grupoId);
    
    public Form loadForm(Long id);
    
    public void saveRegistroGrupo(GrupoRegistro grupo);
    
    public List getAllRegistrosGrupo(Long grupoId);
    
    /**
     * Overload of the query above with further Long and String filters; what a null filter means
     * is up to the implementation.
     */
    public List getAllRegistrosGrupo(Long grupoId, Long formId, Long userId, Long areaId, Long companyId, String campo, Long id);

    public GrupoRegistro loadGrupoRegistro(Long id);
    
    public void saveRegFormRegGrupo(FormRegistro grupoGrupo);
    
    public List getAllRegFormsRegGrupo(Long id);
    
    public FormRegistro loadFormRegistro(Long id);
    
    /**
     * Finds a form record by the pair of a form id and a group record id instead of by the
     * record's own id.
     */
    public FormRegistro loadFormRegistro(Long formId, Long registroDoGrupoId);
    
    /**
     * The lookup classes from here on are the ones GeradorSchema fills with descricao rows when it
     * builds a new database.
     */
    public List getAllTipoNConf();
    
    public Tipo loadTipo(Long id);
    
    public List getAllStatusNConf();
    
    public Status loadStatus(Long id);
    
    public List getAllNaturezaNConf();
    
    public Natureza loadNatureza(Long id);
    
    public List getAllTipoAcao();
    
    public TipoAcao loadTipoAcao(Long id);
    
    public List getAllTipoCausa();
    
    public TipoCausa loadTipoCausa(Long id);
    
    public Definition loadDefinition(Long id);
    
    public List getAllTipoRisco();
    
    public TipoRisco loadTipoRisco(Long id);
    
    /**
     * The only PlanoAcao operation declared here is removal by id.
     */
    public void removePlanoAcao(Long id);

    public ProcessInstance loadProcessInstance(Long id);

    public void saveToken(Token token);

    public Token loadToken(Long id);

    public List getAllStatusCampo();

    public List getStatusCampoByState(Long stateId);

    public List getAllSolVeiculos();

    /**
     * The vehicle request queries take status and requester as Strings and a date range as a start
     * and an end Date.
     */
    public List getAllSolVeiculosByStatus(String status);

    public List getAllSolVeiculosBySolicitante(String solicitante);

    public List getAllSolVeiculosByData(Date dataInicial, Date dataFinal);

    public List getAllSolVeiculosBySolicitanteAndStatus(String solicitante, String status);

    public List getAllSolVeiculosBySolicitanteAndData(String solicitante, Date dataInicial, Date dataFinal);

    public List getAllSolVeiculosByStatusAndData(String status, Date dataInicial, Date dataFinal);

    public List getAllSolVeiculosBySolicitanteAndStatusAndData(String solicitante, String status, Date dataInicial, Date dataFinal);

    public SolicitacaoVeiculo getSolicitaVeiculo(Long id);



}
