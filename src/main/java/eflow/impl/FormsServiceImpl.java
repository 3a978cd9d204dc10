/*
 * Service layer over the injected persistence session for form groups, forms, group records and
 * form records, lookup tables, vehicle requests and workflow objects. Each write opens a
 * transaction, saves or deletes, and commits. Reads either load one object by class and id or call
 * a named query on EflowPersistenceSession, which the session must therefore be. Saving a form
 * record also moves its group record's status to that form's id, inside the same transaction.
 */
package eflow.impl;

import eflow.FormsFrameWork.forms.nConf.Natureza;
import eflow.FormsFrameWork.forms.nConf.PlanoAcao;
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
import eflow.FormsService;
import eflow.persistence.EflowPersistenceSession;

import java.util.Date;
import java.util.List;

import org.jbpm.impl.AbstractService;
import org.jbpm.impl.ServiceFactory;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.execution.ProcessInstance;
import org.jbpm.model.execution.Token;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.persistence.PersistenceSession;

public class FormsServiceImpl extends AbstractService implements FormsService{
	/**
	 * The session and factory go to AbstractService, which keeps the persistenceSession field that
	 * every method here uses.
	 */
	public FormsServiceImpl(PersistenceSession persistenceSession, 
            ServiceFactory serviceFactory) {
		super(persistenceSession, serviceFactory);
	}
	public void saveGrupo(Grupo grupo) {
  		// If saveOrUpdate throws, the exception leaves the method before commitTransaction runs;
  		// the same holds for every write in this class.
  		persistenceSession.beginTransaction();
  		persistenceSession.saveOrUpdate(grupo);
		persistenceSession.commitTransaction();
	}
	public List getAllGrupos() {
		// The query methods exist only on EflowPersistenceSession, so a session of another type
		// fails here with ClassCastException.
		return ((EflowPersistenceSession) persistenceSession).findAllGrupos();
	}
	
	public Grupo loadGrupo(Long id) {
		
  		return (Grupo) persistenceSession.load(Grupo.class,id);
	}

	public void saveForm(Form f) {
		persistenceSession.beginTransaction();
		persistenceSession.saveOrUpdate(f);
		persistenceSession.commitTransaction();
	}
	public List getAllFormsGrupo(Long idgrupo) {
		return ((EflowPersistenceSession) persistenceSession).findAllFormsGrupo(idgrupo);
	}
	public Form loadForm(Long id) {
		return (Form) persistenceSession.load(Form.class,id);
	}

	public void saveRegistroGrupo(GrupoRegistro g) {
		persistenceSession.beginTransaction();
		persistenceSession.saveOrUpdate(g);
		persistenceSession.commitTransaction();
		
	}
	/**
	 * This overload filters by group id alone; the seven-argument overload below narrows the
	 * result further.
	 */
	public List getAllRegistrosGrupo(Long idGrupo) {
		return ((EflowPersistenceSession) persistenceSession).findAllRegistrosGrupo(idGrupo);
	
	}
	
	/**
	 * All seven criteria are handed to the session query unchanged; how a null criterion is
	 * treated is decided there.
	 */
	public List getAllRegistrosGrupo(Long idGrupo,Long idStatus, Long idTipo, Long idNat, Long idArea, String idGestor, Long idDefinition) {
		return ((EflowPersistenceSession) persistenceSession).findAllRegistrosGrupo(idGrupo,idStatus,idTipo,idNat,idArea,idGestor, idDefinition);
	
	}	
	
	public void saveRegFormRegGrupo(FormRegistro form) {
		persistenceSession.beginTransaction();
		persistenceSession.saveOrUpdate(form);
		//updating status with last form id
		form.getGrupoRegistro().setIdStatus(
				form.getForm().getIdForm());
		// Saving the group record in the same transaction as the form record makes both changes
		// commit together; for a form whose idForm is 4, the group record leaves with idStatus 4.
		// A null getGrupoRegistro or getForm fails above, after the transaction has already begun.
		persistenceSession.saveOrUpdate(form.getGrupoRegistro());
		persistenceSession.commitTransaction();
		
	}
	public List getAllRegFormsRegGrupo(Long idRegGrupo) {
		return ((EflowPersistenceSession) persistenceSession).findAllFormsRegGrupo(idRegGrupo);
	}
	public FormRegistro loadFormRegistro(Long id) {
		return (FormRegistro) persistenceSession.load(FormRegistro.class,id);
	}
	
	/**
	 * Unlike the single-id overload, finds the form record by its group record id and form id
	 * through a query.
	 */
	public FormRegistro loadFormRegistro(Long idRegGrupo, Long idForm) {
		return ((EflowPersistenceSession) persistenceSession).findFormRegistro(idRegGrupo, idForm);
	}
	
	public List getAllTipoNConf() {
		return ((EflowPersistenceSession) persistenceSession).findAllTipoNConf();
	}
	public Tipo loadTipo(Long id) {
		return (Tipo) persistenceSession.load(Tipo.class,id);
	}
	public List getAllStatusNConf() {
		return ((EflowPersistenceSession) persistenceSession).findAllStatusNConf();
	}
	public Status loadStatus(Long id) {
		return (Status) persistenceSession.load(Status.class,id);
	}
	public List getAllNaturezaNConf() {
		return ((EflowPersistenceSession) persistenceSession).findAllNaturezaNConf();
	}
	public Natureza loadNatureza(Long id) {
		return (Natureza) persistenceSession.load(Natureza.class,id);
	}
	public List getAllTipoAcao() {
		return ((EflowPersistenceSession) persistenceSession).findAllTipoAcao();
			
	}
	/**
	 * Each SolVeiculos variant maps one combination of requester, status and date range to its own
	 * session query, passing the values unchanged.
	 */
	public List getAllSolVeiculos() {
		return ((EflowPersistenceSession) persistenceSession).findAllSolicitacaoVeiculos();
	}
	
	public List getAllSolVeiculosByStatus(String status) {
		return ((EflowPersistenceSession) persistenceSession).findAllSolicitacaoVeiculosByStatus(status);
	}
	public List getAllSolVeiculosBySolicitante(String solicitante) {
		return ((EflowPersistenceSession) persistenceSession).findAllSolicitacaoVeiculosBySolicitante(solicitante);
	}
	public List getAllSolVeiculosByData(Date data1, Date data2) {
		return ((EflowPersistenceSession) persistenceSession).findAllSolicitacaoVeiculosByDate(data1, data2);
	}
	public List getAllSolVeiculosBySolicitanteAndStatus(String solicitante, String status) {
		return ((EflowPersistenceSession) persistenceSession).findAllSolicitacaoVeiculosBySolicitanteAndStatus(solicitante,status);
	}
	public List getAllSolVeiculosBySolicitanteAndData(String solicitante, Date data1, Date data2) {
		return ((EflowPersistenceSession) persistenceSession).findAllSolicitacaoVeiculosBySolicitanteAndData(solicitante,data1,data2);
	}
	public List getAllSolVeiculosByStatusAndData(String status, Date data1, Date data2) {
		return ((EflowPersistenceSession) persistenceSession).findAllSolicitacaoVeiculosByStatusAndData(status,data1,data2);
	}
	public List getAllSolVeiculosBySolicitanteAndStatusAndData(String solicitante, String status, Date data1, Date data2) {
		return ((EflowPersistenceSession) persistenceSession).findAllSolicitacaoVeiculosBySolicitanteAndStatusAndData(solicitante,status,data1,data2);
	}
	/**
	 * Fetched through a session query rather than through load.
	 */
	public SolicitacaoVeiculo getSolicitaVeiculo(Long id) {
		return ((EflowPersistenceSession) persistenceSession).getSolicitacaoVeiculos(id);
	}
	
	public Definition loadDefinition(Long id) {
		// Loads the concrete DefinitionImpl mapping and returns it through the Definition
		// interface.
		return (DefinitionImpl) persistenceSession.load(DefinitionImpl.class,id);
	}
	
	public ProcessInstance loadProcessInstance(Long idGrupoRegistro){
		// Finds the process instance tied to a group record id through a query.
		return ((EflowPersistenceSession) persistenceSession).findProcessInstance(idGrupoRegistro);
	}
	public TipoAcao loadTipoAcao(Long id) {
		return (TipoAcao) persistenceSession.load(TipoAcao.class,id);
	}
	
	public List getAllTipoCausa() {
		return ((EflowPersistenceSession) persistenceSession).findAllTipoCausa();
	}
	public TipoCausa loadTipoCausa(Long id) {
		return (TipoCausa) persistenceSession.load(TipoCausa.class,id);
	}
	public GrupoRegistro loadGrupoRegistro(Long id) {
		return (GrupoRegistro) persistenceSession.load(GrupoRegistro.class,id);
	}
	public void saveToken(Token token) {
		persistenceSession.beginTransaction();
		// The cast means only TokenImpl tokens can be saved; other Token implementations raise
		// ClassCastException.
		persistenceSession.saveOrUpdate((TokenImpl) token);
		persistenceSession.commitTransaction();
	}
	public List getAllTipoRisco() {
		return ((EflowPersistenceSession) persistenceSession).findAllTipoRisco();
	}
	public TipoRisco loadTipoRisco(Long id) {
		return (TipoRisco) persistenceSession.load(TipoRisco.class,id);
	}
	public void removePlanoAcao(Long id) {
		persistenceSession.beginTransaction();
  		// Loading and deleting happen inside one transaction, so the removal commits as one step.
  		PlanoAcao pAcao = (PlanoAcao) persistenceSession.load(PlanoAcao.class,id);
  		persistenceSession.delete(pAcao);
		persistenceSession.commitTransaction();
	}
	
	public List getAllStatusCampo() {
		return ((EflowPersistenceSession) persistenceSession).findAllStatusCampo();
	}

	  public List getStatusCampoByState (Long stateId) {
		  // Returns the StatusCampo entries that a session query matches to the given state id.
		  return ((EflowPersistenceSession) persistenceSession).findStatusCampoByState(stateId);  
	  }
	
	public Token loadToken(Long idToken){
		// Loads by the concrete TokenImpl class, the same type saveToken stores.
		return (Token) persistenceSession.load(TokenImpl.class,idToken);

	}
}
