package eflow.web.struts.form.dinamico.atarde;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

/**
 * Struts form bean for a vehicle request. Struts fills each property from the request parameter of
 * the same name through its setter, so renaming a getter/setter pair changes the parameter name
 * that the pages must send.
 */
public class SolicitacaoVeiculoForm extends ActionForm 
{
	/**
	 * Record id. Together with tokenId, grupoRegistroId and formId, these are the only non-text
	 * properties apart from the upload.
	 */
	private Long id;
	/**
	 * Dates are held as the raw text the user typed. This class does no parsing or validation, so
	 * any format or an empty value is stored as given.
	 */
	private String dataString;
	private String dataRetornoString;
	
	/**
	 * Free-text fields for the trip. Times and odometer readings below are also plain strings, so
	 * nothing here checks ranges or that return values follow departure values.
	 */
	private String motorista;
	private String pauta;
	private String roteiro;
	private String pessoalTransp;
	private String horaSaida;
	private String horaRetorno;
	private String kmSaida;
	private String kmRetorno;
	private String obs;
	private String motivo;
	private String statusVeiculo;
	/**
	 * Each person appears twice: a key field (solicitante, chefia, setrans) and a separate
	 * display-name field. The two are set independently and nothing here keeps them consistent.
	 */
	private String solicitante;
	private String nomeSolicitante;
	private String chefia;
	private String nomeChefia;
	private String setrans;
	private String nomeSetrans;
	/**
	 * Uploaded file. Struts only fills this when the submitting form uses multipart encoding;
	 * otherwise it stays null.
	 */
	private FormFile arquivo;
	
	private Long tokenId;
	private Long grupoRegistroId;
	private Long formId;

	/**
	 * @return Retorna o id.
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @param id O id a ser setado.
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @return Retorna o dataString.
	 */
	public String getDataString() {
		return dataString;
	}
	/**
	 * @param dataString O dataString a ser setado.
	 */
	public void setDataString(String dataString) {
		this.dataString = dataString;
	}
	/**
	 * @return Retorna o horaRetorno.
	 */
	public String getHoraRetorno() {
		return horaRetorno;
	}
	/**
	 * @param horaRetorno O horaRetorno a ser setado.
	 */
	public void setHoraRetorno(String horaRetorno) {
		this.horaRetorno = horaRetorno;
	}
	/**
	 * @return Retorna o horaSaida.
	 */
	public String getHoraSaida() {
		return horaSaida;
	}
	/**
	 * @param horaSaida O horaSaida a ser setado.
	 */
	public void setHoraSaida(String horaSaida) {
		this.horaSaida = horaSaida;
	}
	/**
	 * @return Retorna o kmRetorno.
	 */
	public String getKmRetorno() {
		return kmRetorno;
	}
	/**
	 * @param kmRetorno O kmRetorno a ser setado.
	 */
	public void setKmRetorno(String kmRetorno) {
		this.kmRetorno = kmRetorno;
	}
	/**
	 * @return Retorna o kmSaida.
	 */
	public String getKmSaida() {
		return kmSaida;
	}
	/**
	 * @param kmSaida O kmSaida a ser setado.
	 */
	public void setKmSaida(String kmSaida) {
		this.kmSaida = kmSaida;
	}
	/**
	 * @return Retorna o motorista.
	 */
	public String getMotorista() {
		return motorista;
	}
	/**
	 * @param motorista O motorista a ser setado.
	 */
	public void setMotorista(String motorista) {
		this.motorista = motorista;
	}
	/**
	 * @return Retorna o pauta.
	 */
	public String getPauta() {
		return pauta;
	}
	/**
	 * @param pauta O pauta a ser setado.
	 */
	public void setPauta(String pauta) {
		this.pauta = pauta;
	}
	/**
	 * @return Retorna o pessoalTransp.
	 */
	public String getPessoalTransp() {
		return pessoalTransp;
	}
	/**
	 * @param pessoalTransp O pessoalTransp a ser setado.
	 */
	public void setPessoalTransp(String pessoalTransp) {
		this.pessoalTransp = pessoalTransp;
	}
	/**
	 * @return Retorna o roteiro.
	 */
	public String getRoteiro() {
		return roteiro;
	}
	/**
	 * @param roteiro O roteiro a ser setado.
	 */
	public void setRoteiro(String roteiro) {
		this.roteiro = roteiro;
	}
	/**
	 * @return Retorna o obs.
	 */
	public String getObs() {
		return obs;
	}
	/**
	 * @param obs O obs a ser setado.
	 */
	public void setObs(String obs) {
		this.obs = obs;
	}
	/**
	 * @return Retorna o tokenId.
	 */
	public Long getTokenId() {
		return tokenId;
	}
	/**
	 * @param tokenId O tokenId a ser setado.
	 */
	public void setTokenId(Long tokenId) {
		this.tokenId = tokenId;
	}
	/**
	 * @return Retorna o formId.
	 */
	public Long getFormId() {
		return formId;
	}
	/**
	 * @param formId O formId a ser setado.
	 */
	public void setFormId(Long formId) {
		this.formId = formId;
	}
	/**
	 * @return Retorna o grupoRegistroId.
	 */
	public Long getGrupoRegistroId() {
		return grupoRegistroId;
	}
	/**
	 * @param grupoRegistroId O grupoRegistroId a ser setado.
	 */
	public void setGrupoRegistroId(Long grupoRegistroId) {
		this.grupoRegistroId = grupoRegistroId;
	}
	/**
	 * @return Retorna o motivo.
	 */
	public String getMotivo() {
		return motivo;
	}
	/**
	 * @param motivo O motivo a ser setado.
	 */
	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
	/**
	 * @return Retorna o solicitante.
	 */
	public String getSolicitante() {
		return solicitante;
	}
	/**
	 * @param solicitante O solicitante a ser setado.
	 */
	public void setSolicitante(String solicitante) {
		this.solicitante = solicitante;
	}
	/**
	 * @return Retorna o statusVeiculo.
	 */
	public String getStatusVeiculo() {
		return statusVeiculo;
	}
	/**
	 * @param statusVeiculo O statusVeiculo a ser setado.
	 */
	public void setStatusVeiculo(String statusVeiculo) {
		this.statusVeiculo = statusVeiculo;
	}
	/**
	 * @return Retorna o nomeSolicitante.
	 */
	public String getNomeSolicitante() {
		return nomeSolicitante;
	}
	/**
	 * @param nomeSolicitante O nomeSolicitante a ser setado.
	 */
	public void setNomeSolicitante(String nomeSolicitante) {
		this.nomeSolicitante = nomeSolicitante;
	}
	/**
	 * @return Retorna o chefia.
	 */
	public String getChefia() {
		return chefia;
	}
	/**
	 * @param chefia O chefia a ser setado.
	 */
	public void setChefia(String chefia) {
		this.chefia = chefia;
	}
	/**
	 * @return Retorna o nomeChefia.
	 */
	public String getNomeChefia() {
		return nomeChefia;
	}
	/**
	 * @param nomeChefia O nomeChefia a ser setado.
	 */
	public void setNomeChefia(String nomeChefia) {
		this.nomeChefia = nomeChefia;
	}
	/**
	 * @return Retorna o nomeSetrans.
	 */
	public String getNomeSetrans() {
		return nomeSetrans;
	}
	/**
	 * @param nomeSetrans O nomeSetrans a ser setado.
	 */
	public void setNomeSetrans(String nomeSetrans) {
		this.nomeSetrans = nomeSetrans;
	}
	/**
	 * @return Retorna o setrans.
	 */
	public String getSetrans() {
		return setrans;
	}
	/**
	 * @param setrans O setrans a ser setado.
	 */
	public void setSetrans(String setrans) {
		this.setrans = setrans;
	}
	/**
	 * @return Retorna o arquivo.
	 */
	public FormFile getArquivo() {
		return arquivo;
	}
	/**
	 * @param arquivo O arquivo a ser setado.
	 */
	public void setArquivo(FormFile arquivo) {
		this.arquivo = arquivo;
	}
	/**
	 * Return date as raw text, the counterpart of dataString.
	 */
	public String getDataRetornoString() {
		return dataRetornoString;
	}
	public void setDataRetornoString(String dataRetornoString) {
		this.dataRetornoString = dataRetornoString;
	}
}
