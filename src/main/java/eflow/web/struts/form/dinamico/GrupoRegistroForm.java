/*
 * Carries one group's data between request and page as a Struts form bean, bundling ids, display
 * texts, selected ids, option maps, a map of forms and a block of vehicle-trip text fields. Struts
 * writes each property through its setter from matching request parameter names, and page or
 * action code reads it through the getter; nothing here validates or converts. Besides the
 * accessors it offers a toString that prints id, description and fill flag, and a shared
 * comparator that sorts these forms by id, largest first.
 */
package eflow.web.struts.form.dinamico;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.struts.action.ActionForm;

public class GrupoRegistroForm extends ActionForm {
	
	private Long id;
	private Long idGrupo;
	private Long idForm;
	private String codigo;	
	private String link;
	private String descricao;
	/**
	 * Both dates start null, so readers must handle an unset value; dataUpdString is a separate
	 * text field and is not derived from dataUpd here.
	 */
	private Date dataUpd = null;
	private Date data = null;
	private String dataUpdString;
	/**
	 * These display texts start as empty strings rather than null, so a page rendering them before
	 * any setter runs prints nothing.
	 */
	private String status = "";
	private String processo = "";
	private String natureza = "";
	private String tipo = "";
	private String gestor = "";
	
	/**
	 * Defaults to false until set; toString reports it.
	 */
	private boolean preenchido;
	
	private Long idStatus;
	private Long idTipo;
	private Long idNatureza;
	private Long idArea;
	/**
	 * Unlike the other id fields this one is a String, so its setter takes text and no numeric
	 * conversion applies.
	 */
	private String idGestor;
	private Long idDefinition;
	
	/**
	 * These option maps have no default and stay null until assigned; they are raw-typed, so
	 * entries must be cast by whoever reads them.
	 */
	private Map listaStatus;
	private Map listaTipo;
	private Map listaNatureza;
	private Map areas;
	private Map usuarios;
	private Map listaProcesso;
	
	//GARAGEM
	private String dataVeiculo;
	/**
	 * Every vehicle-trip field, dates, hours and km readings included, is held as plain text with
	 * no parsing or range check here.
	 */
	private String motorista;
	private String motivo;
	private String pauta;
	private String horaSaida;
	private String horaRetorno;
	private String dataInicio;
	private String dataFim;
	private String statusVeiculo;
	private String solicitante;
	private String roteiro;
	private String pessoalTransportado;
	/**
	 * The capitalised field name does not shape the bean property: JavaBeans introspection derives
	 * kmSaida and kmRetorno from the getter and setter names, so request parameters must use the
	 * lower-case form.
	 */
	private String KmSaida;
	private String KmRetorno;
	private String obs;
	
	
	
	public Date getDataUpd() {
		return dataUpd;
	}


	public void setDataUpd(Date dataUpd) {
		this.dataUpd = dataUpd;
	}


	public String getLink() {
		return link;
	}


	public void setLink(String link) {
		this.link = link;
	}


	public boolean isPreenchido() {
		return preenchido;
	}


	public void setPreenchido(boolean preenchido) {
		this.preenchido = preenchido;
	}


	public String getCodigo() {
		return codigo;
	}


	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}


	public String getDataUpdString() {
		return dataUpdString;
	}


	public void setDataUpdString(String dataUpdString) {
		this.dataUpdString = dataUpdString;
	}


	public String getDescricao() {
		return descricao;
	}


	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	/**
	 * Unlike the other maps this one starts as an empty HashMap, so getForms returns a non-null
	 * map until setForms replaces it, possibly with null.
	 */
	private Map forms = new HashMap();

	
	public Map getForms() {
		return forms;
	}


	public void setForms(Map forms) {
		this.forms = forms;
	}


	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public Long getIdForm() {
		return idForm;
	}


	public void setIdForm(Long idForm) {
		this.idForm = idForm;
	}


	public Long getIdGrupo() {
		return idGrupo;
	}


	public void setIdGrupo(Long idGrupo) {
		this.idGrupo = idGrupo;
	}

	@Override
	public String toString(){
		// Joins id, description and fill flag with no separator before the flag; e.g. id 5,
		// description x and true give Grupo Form:5, newline, x, newline, Preenchidotrue.
		return "Grupo Form:" +getId()+"\n"+getDescricao()+"\nPreenchido"+isPreenchido();    
	}


	public String getStatus() {
		return status;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public Date getData() {
		return data;
	}


	public void setData(Date data) {
		this.data = data;
	}


	public Long getIdArea() {
		return idArea;
	}


	public void setIdArea(Long idArea) {
		this.idArea = idArea;
	}


	public Long getIdDefinition() {
		return idDefinition;
	}


	public void setIdDefinition(Long idDefinition) {
		this.idDefinition = idDefinition;
	}

	public String getIdGestor() {
		return idGestor;
	}


	public void setIdGestor(String idGestor) {
		this.idGestor = idGestor;
	}


	public Long getIdNatureza() {
		return idNatureza;
	}


	public void setIdNatureza(Long idNatureza) {
		this.idNatureza = idNatureza;
	}


	public Long getIdStatus() {
		return idStatus;
	}


	public void setIdStatus(Long idStatus) {
		this.idStatus = idStatus;
	}


	public Long getIdTipo() {
		return idTipo;
	}


	public void setIdTipo(Long idTipo) {
		this.idTipo = idTipo;
	}


	public Map getAreas() {
		return areas;
	}


	public void setAreas(Map areas) {
		this.areas = areas;
	}


	public Map getListaNatureza() {
		return listaNatureza;
	}


	public void setListaNatureza(Map listaNatureza) {
		this.listaNatureza = listaNatureza;
	}


	public Map getListaProcesso() {
		return listaProcesso;
	}


	public void setListaProcesso(Map listaProcesso) {
		this.listaProcesso = listaProcesso;
	}


	public Map getListaStatus() {
		return listaStatus;
	}


	public void setListaStatus(Map listaStatus) {
		this.listaStatus = listaStatus;
	}


	public Map getListaTipo() {
		return listaTipo;
	}


	public void setListaTipo(Map listaTipo) {
		this.listaTipo = listaTipo;
	}


	public Map getUsuarios() {
		return usuarios;
	}


	public void setUsuarios(Map usuarios) {
		this.usuarios = usuarios;
	}


	public String getGestor() {
		return gestor;
	}


	public void setGestor(String gestor) {
		this.gestor = gestor;
	}


	public String getNatureza() {
		return natureza;
	}


	public void setNatureza(String natureza) {
		this.natureza = natureza;
	}


	public String getProcesso() {
		return processo;
	}


	public void setProcesso(String processo) {
		this.processo = processo;
	}


	public String getTipo() {
		return tipo;
	}


	public void setTipo(String tipo) {
		this.tipo = tipo;
	}


	public String getDataVeiculo() {
		return dataVeiculo;
	}


	public void setDataVeiculo(String dataVeiculo) {
		this.dataVeiculo = dataVeiculo;
	}


	public String getMotivo() {
		return motivo;
	}


	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}


	public String getMotorista() {
		return motorista;
	}


	public void setMotorista(String motorista) {
		this.motorista = motorista;
	}


	public String getHoraRetorno() {
		return horaRetorno;
	}


	public void setHoraRetorno(String horaRetorno) {
		this.horaRetorno = horaRetorno;
	}


	public String getHoraSaida() {
		return horaSaida;
	}


	public void setHoraSaida(String horaSaida) {
		this.horaSaida = horaSaida;
	}


	public String getPauta() {
		return pauta;
	}


	public void setPauta(String pauta) {
		this.pauta = pauta;
	}


	public String getDataFim() {
		return dataFim;
	}


	public void setDataFim(String dataFim) {
		this.dataFim = dataFim;
	}


	public String getDataInicio() {
		return dataInicio;
	}


	public void setDataInicio(String dataInicio) {
		this.dataInicio = dataInicio;
	}


	public String getSolicitante() {
		return solicitante;
	}


	public void setSolicitante(String solicitante) {
		this.solicitante = solicitante;
	}


	public String getStatusVeiculo() {
		return statusVeiculo;
	}


	public void setStatusVeiculo(String statusVeiculo) {
		this.statusVeiculo = statusVeiculo;
	}
	
	/**
	 * Compares only the ids, with the arguments swapped so that sorting puts larger ids first;
	 * e.g. ids 3 and 7 sort as 7 then 3.
	 */
	public static final Comparator ORDER_DATE = new Comparator(){
		public int compare(Object o1, Object o2) {
			// The casts mean any element that is not a GrupoRegistroForm throws
			// ClassCastException, and a null id throws NullPointerException in compareTo.
			GrupoRegistroForm a1 = (GrupoRegistroForm) o1;
			GrupoRegistroForm a2 = (GrupoRegistroForm) o2;
			return a2.getId().compareTo(a1.getId());
			}       
		};


	public String getKmRetorno() {
		return KmRetorno;
	}


	public void setKmRetorno(String kmRetorno) {
		// No this prefix is needed because the parameter kmRetorno differs in case from the field
		// KmRetorno; the same holds for KmSaida below.
		KmRetorno = kmRetorno;
	}


	public String getKmSaida() {
		return KmSaida;
	}


	public void setKmSaida(String kmSaida) {
		KmSaida = kmSaida;
	}


	public String getObs() {
		return obs;
	}


	public void setObs(String obs) {
		this.obs = obs;
	}


	public String getPessoalTransportado() {
		return pessoalTransportado;
	}


	public void setPessoalTransportado(String pessoalTransportado) {
		this.pessoalTransportado = pessoalTransportado;
	}


	public String getRoteiro() {
		return roteiro;
	}


	public void setRoteiro(String roteiro) {
		this.roteiro = roteiro;
	}
	
	
}
