package eflow.FormsFrameWork.forms.veiculo.base;

import eflow.FormsFrameWork.model.FormRegistro;

import java.io.Serializable;
import java.util.Date;

/**
 * Base for vehicle-request records, with property-name constants and identity based on the id.
 */
public abstract class BaseSolicitacaoVeiculo extends FormRegistro
	implements Comparable, Serializable {
	
	/**
	 * Property names as strings; each value must match its field name exactly.
	 */
	public static String REF = "SolicitacaoVeiculo";
	public static String PROP_STATUS = "status";
	public static String PROP_DATA = "data";
	public static String PROP_ROTEIRO = "roteiro";
	public static String PROP_KM_SAIDA = "kmSaida";
	public static String PROP_SOLICITANTE = "solicitante";
	public static String PROP_PAUTA = "pauta";
	public static String PROP_HORA_RETORNO = "horaRetorno";
	public static String PROP_CHEFIA = "chefia";
	public static String PROP_MOTIVO = "motivo";
	public static String PROP_DATA_RETORNO = "dataRetorno";
	public static String PROP_HORA_SAIDA_EFETIVA = "horaSaidaEfetiva";
	public static String PROP_SETRANS = "setrans";
	public static String PROP_ID_VEICULO = "idVeiculo";
	public static String PROP_MOTORISTA = "motorista";
	public static String PROP_OBS = "obs";
	public static String PROP_PESSOAL_TRANSP = "pessoalTransp";
	public static String PROP_HORA_SAIDA = "horaSaida";
	public static String PROP_KM_RETORNO = "kmRetorno";
	public static String PROP_ID = "id";


	// constructors
	public BaseSolicitacaoVeiculo () {
		// initialize does nothing, so this constructor and the id constructor both leave every
		// field null.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseSolicitacaoVeiculo (long id) {
		super(new Long(id));
	}

	

	private void initialize () {}



	/**
	 * Integer.MIN_VALUE marks "no cached hash". This private field is only read, so hashCode
	 * always derives from the id.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// fields 
	private Date data;
	private Date dataRetorno;
	private String motorista;
	private String pauta;
	private String roteiro;
	private String pessoalTransp;
	private String horaSaida;
	private String horaRetorno;
	private String kmSaida;
	private String kmRetorno;
	private String obs;
	private String horaSaidaEfetiva;
	private String idVeiculo;
	private String motivo;
	private String status;
	private String solicitante;
	private String chefia;
	private String setrans	;

	
	public Date getData() {
		return data;
	}

	/**
	 * Set the value related to the property: data
	 * @param data the data value
	 */
	public void setData (Date data) {
		this.data = data;
	}
	public Date getDataRetorno() {
		return dataRetorno;
	}

	/**
	 * Set the value related to the property: dataRetorno
	 * @param dataRetorno the dataRetorno value
	 */
	public void setDataRetorno (Date dataRetorno) {
		this.dataRetorno = dataRetorno;
	}
	
	public String getMotorista() {
		return motorista;
	}

	/**
	 * Set the value related to the property: motorista
	 * @param motorista the motorista value
	 */
	public void setMotorista (String motorista) {
		this.motorista = motorista;
	}

	


	public String getPauta() {
		return pauta;
	}

	/**
	 * Set the value related to the property: pauta
	 * @param pauta the pauta value
	 */
	public void setPauta (String pauta) {
		this.pauta = pauta;
	}

	public String getRoteiro() {
		return roteiro;
	}

	/**
	 * Set the value related to the property: roteiro
	 * @param roteiro the roteiro value
	 */
	public void setRoteiro (String roteiro) {
		this.roteiro = roteiro;
	}

	public String getPessoalTransp() {
		return pessoalTransp;
	}

	/**
	 * Set the value related to the property: pessoalTransp
	 * @param pessoalTransp the pessoalTransp value
	 */
	public void setPessoalTransp (String pessoalTransp) {
		this.pessoalTransp = pessoalTransp;
	}

	public String getHoraSaida() {
		return horaSaida;
	}

	/**
	 * Set the value related to the property: horaSaida
	 * @param horaSaida the horaSaida value
	 */
	public void setHoraSaida (String horaSaida) {
		this.horaSaida = horaSaida;
	}

	public String getHoraRetorno() {
		return horaRetorno;
	}

	/**
	 * Set the value related to the property: horaRetorno
	 * @param horaRetorno the horaRetorno value
	 */
	public void setHoraRetorno (String horaRetorno) {
		this.horaRetorno = horaRetorno;
	}

	public String getKmSaida() {
		return kmSaida;
	}

	/**
	 * Set the value related to the property: kmSaida
	 * @param kmSaida the kmSaida value
	 */
	public void setKmSaida (String kmSaida) {
		this.kmSaida = kmSaida;
	}

	public String getKmRetorno() {
		return kmRetorno;
	}

	/**
	 * Set the value related to the property: kmRetorno
	 * @param kmRetorno the kmRetorno value
	 */
	public void setKmRetorno (String kmRetorno) {
		this.kmRetorno = kmRetorno;
	}

	public String getObs() {
		return obs;
	}

	/**
	 * Set the value related to the property: obs
	 * @param obs the obs value
	 */
	public void setObs (String obs) {
		this.obs = obs;
	}

	public String getHoraSaidaEfetiva() {
		return horaSaidaEfetiva;
	}

	/**
	 * Set the value related to the property: horaSaidaEfetiva
	 * @param horaSaidaEfetiva the horaSaidaEfetiva value
	 */
	public void setHoraSaidaEfetiva (String horaSaidaEfetiva) {
		this.horaSaidaEfetiva = horaSaidaEfetiva;
	}

	public String getIdVeiculo() {
		return idVeiculo;
	}

	/**
	 * Set the value related to the property: idVeiculo
	 * @param idVeiculo the idVeiculo value
	 */
	public void setIdVeiculo (String idVeiculo) {
		this.idVeiculo = idVeiculo;
	}

	public String getMotivo() {
		return motivo;
	}

	/**
	 * Set the value related to the property: motivo
	 * @param motivo the motivo value
	 */
	public void setMotivo (String motivo) {
		this.motivo = motivo;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Set the value related to the property: status
	 * @param status the status value
	 */
	public void setStatus (String status) {
		this.status = status;
	}

	public String getSolicitante() {
		return solicitante;
	}

	/**
	 * Set the value related to the property: solicitante
	 * @param solicitante the solicitante value
	 */
	public void setSolicitante (String solicitante) {
		this.solicitante = solicitante;
	}

	public String getChefia() {
		return chefia;
	}

	/**
	 * Set the value related to the property: chefia
	 * @param chefia the chefia value
	 */
	public void setChefia (String chefia) {
		this.chefia = chefia;
	}

	public String getSetrans() {
		return setrans;
	}

	/**
	 * Set the value related to the property: setrans
	 * @param setrans the setrans value
	 */
	public void setSetrans (String setrans) {
		this.setrans = setrans;
	}
	
	
		
	
	
	
	
	
	


	/**
	 * Equality is by id only, and only against BaseSolicitacaoVeiculo instances. Two objects whose
	 * ids are both null count as equal.
	 */
	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof BaseSolicitacaoVeiculo)) return false;
		else {
			BaseSolicitacaoVeiculo solicitacaoVeiculo = (BaseSolicitacaoVeiculo) obj;
			if (null == this.getId()) return null == solicitacaoVeiculo.getId();
			else return (this.getId().equals(solicitacaoVeiculo.getId()));
		}
	}

	
	
	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id it is 0, as equals counts two objects without an id as equal. Keeps the
			// low 32 bits, so id 5 gives 5 and id 4294967297 gives 1.
			if (null == this.getId()) return 0;
			return (int) this.getId().longValue();
		}
		return this.hashCode;
	}
	
	
	
	public int compareTo (Object obj) {
		// Orders by hash code, highest first. For example, this hash 3 against another hash 7
		// returns 1, so this one sorts after. Ids sharing their low 32 bits compare as 0.
		if (obj.hashCode() > hashCode()) return 1;
		else if (obj.hashCode() < hashCode()) return -1;
		else return 0;
	}
	
	
	public String toString () {
		// Uses the inherited representation; no field values are added.
		return super.toString();
	}


}
