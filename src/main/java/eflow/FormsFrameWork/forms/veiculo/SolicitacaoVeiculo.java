/*
 * Holds the data of a vehicle request form as a FormRegistro: dates, times, mileage, route, people
 * and approval fields, with plain getters and setters. Hours and kilometres are kept as text, and
 * nothing here parses them. valida asks FormsService which fields are required for a workflow
 * token. It then reads each of those fields by calling its getter through reflection and returns a
 * warning message if any of them is missing.
 */
package eflow.FormsFrameWork.forms.veiculo;

import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.model.StatusCampo;
import eflow.FormsFrameWork.util.FormsUtil;
import eflow.FormsService;
import eflow.client.EflowDelegate;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SolicitacaoVeiculo extends FormRegistro {

	private static final long serialVersionUID = -7666822198607928113L;
	/**
	 * valida reads every required field through a public no-argument getter named get plus the
	 * field name, so a field listed as required needs a matching getter here.
	 */
	private Date data;
	private String motorista;
	private String pauta;
	private String roteiro;
	private String pessoalTransp;
	private String horaSaida;
	private String horaRetorno;
	private Date dataRetorno;
	private String kmSaida;
	private String kmRetorno;
	private String obs;
	private String horaSaidaEfetiva;
	private String idVeiculo;
	private String motivo;
	private String status;
	private String solicitante;
	private String chefia;
	private String setrans;

	
	
	public SolicitacaoVeiculo (){
		super();
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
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
	public String getKmRetorno() {
		return kmRetorno;
	}
	public void setKmRetorno(String kmRetorno) {
		this.kmRetorno = kmRetorno;
	}
	public String getKmSaida() {
		return kmSaida;
	}
	public void setKmSaida(String kmSaida) {
		this.kmSaida = kmSaida;
	}
	public String getMotorista() {
		return motorista;
	}
	public void setMotorista(String motorista) {
		this.motorista = motorista;
	}
	public String getPauta() {
		return pauta;
	}
	public void setPauta(String pauta) {
		this.pauta = pauta;
	}
	public String getPessoalTransp() {
		return pessoalTransp;
	}
	public void setPessoalTransp(String pessoalTransp) {
		this.pessoalTransp = pessoalTransp;
	}
	public String getRoteiro() {
		return roteiro;
	}
	public void setRoteiro(String roteiro) {
		this.roteiro = roteiro;
	}
	
	
	
	

	/**
	 * Passes the identity, form, update date and record group straight to FormRegistro; the form
	 * fields stay null until set.
	 */
	public SolicitacaoVeiculo(Long id, Form form, Date dataUpd, GrupoRegistro grupoRegistro){
	
        super(id,
        		form,
        		dataUpd,
        		grupoRegistro);
    }
	
	public String getObs() {
		return obs;
	}
	public void setObs(String obs) {
		this.obs = obs;
	}		
	public String getHoraSaidaEfetiva() {
		return horaSaidaEfetiva;
	}
	public void setHoraSaidaEfetiva(String horaSaidaEfetiva) {
		this.horaSaidaEfetiva = horaSaidaEfetiva;
	}


	
	public String getIdVeiculo() {
		return idVeiculo;
	}


	

	public void setIdVeiculo(String idVeiculo) {
		this.idVeiculo = idVeiculo;
	}


	public String getMotivo() {
		return motivo;
	}


	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}


	public String getSolicitante() {
		return solicitante;
	}


	public void setSolicitante(String solicitante) {
		this.solicitante = solicitante;
	}


	public String getStatus() {
		return status;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public String getChefia() {
		return chefia;
	}


	public void setChefia(String chefia) {
		this.chefia = chefia;
	}

	public String getSetrans() {
		return setrans;
	}


	public void setSetrans(String setrans) {
		this.setrans = setrans;
	}
	/**
	 * Returns an empty string when every required field has a value, and otherwise a single fixed
	 * message. The message does not say which field failed, and the loop checks every field
	 * instead of stopping at the first gap.
	 */
	public  String valida(Long tokenId){
		System.out.println("vou validar a solicitacao de veiculo");
		EflowDelegate delegate = new EflowDelegate();
		FormsService fService = delegate.getFormsService();
		// The list of required fields depends on the workflow state behind tokenId. An empty list
		// skips the loop and yields an empty string.
		List camposObrigatorios = fService.getStatusCampoByState(tokenId);
		
		System.out.println("\n\ncamposObrigatorios:"+camposObrigatorios);
		
		String retorno = "";
		Class c = getClass();
		Iterator iter = camposObrigatorios.iterator();
		while(iter.hasNext()){
			StatusCampo status = (StatusCampo)iter.next();
			Method m = null;
			Object obj = null;
			// obs is never treated as required, even when the service lists it.
			if(status.getNomeCampo().equals("obs")) continue;
			// reads each required field through its getter
			try {
				// Passing null as the parameter types selects the no-argument getter. The name is
				// "get" plus the field name after FormsUtil.uppercaseFirstLetter; for a field
				// kmSaida, that helper's result decides whether getKmSaida is found.
				m = c.getMethod("get"+FormsUtil.uppercaseFirstLetter(status.getNomeCampo()),null);
				System.out.println("metodo uqe sera invocado"+m.getName());
				obj = m.invoke(this,null);
				System.out.println("resultado de "+m.getName()+":"+obj);
			} catch (Exception e) {
				// If the getter is missing or fails, obj stays null, so that field is counted as
				// empty below.
				e.printStackTrace();
				
			}
			// Only null and the empty string count as missing. Date fields are never equal to "",
			// so any non-null Date passes.
			if(obj!= null){
				if(obj.equals("")) retorno = "Preencha todos os campos obrigatórios";
			}else retorno = "Preencha todos os campos obrigatórios";
		}
		return retorno;
	}
	public static void main(String[] args) {

	}
	public Date getDataRetorno() {
		return dataRetorno;
	}
	public void setDataRetorno(Date dataRetorno) {
		this.dataRetorno = dataRetorno;
	}

}
