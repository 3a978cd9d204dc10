/*
 * Holds one entry's fields as a Struts form bean, with every date kept as text and eficacia as a
 * checkbox-style boolean. Struts calls reset before copying request parameters in through the
 * setters, so each submit starts from cleared values, except grupoRegistroId and formId, which
 * reset leaves as they were.
 */
package eflow.web.struts.form.dinamico;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PlanosAcaoForm extends ActionForm {


	private Long id;
	private String dataString;
	private String codigo;
	private String descricao;
	private String dataImplantacaoString;
	private String dataVerificacaoString;
	private String descVerificacao;
	private boolean eficacia;
	private Long grupoRegistroId;
	private Long formId;
	
	@Override
	public void reset(ActionMapping arg0, HttpServletRequest arg1) {
		super.reset(arg0, arg1);
		// Strings become empty text rather than null, while id returns to null so a fresh submit
		// carries no id unless the request supplies one.
		id = null;
		dataString = "";
		codigo = "";
		descricao = "";
		dataImplantacaoString = "";
		dataVerificacaoString = "";
		descVerificacao = "";
		eficacia = false;
	}
	
	
	public String getCodigo() {
		return codigo;
	}


	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}


	public String getDataImplantacaoString() {
		return dataImplantacaoString;
	}


	public void setDataImplantacaoString(String dataImplantacaoString) {
		this.dataImplantacaoString = dataImplantacaoString;
	}


	public String getDataString() {
		return dataString;
	}


	public void setDataString(String dataString) {
		this.dataString = dataString;
	}


	public String getDataVerificacaoString() {
		return dataVerificacaoString;
	}


	public void setDataVerificacaoString(String dataVerificacaoString) {
		this.dataVerificacaoString = dataVerificacaoString;
	}


	public String getDescricao() {
		return descricao;
	}


	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}


	public String getDescVerificacao() {
		return descVerificacao;
	}


	public void setDescVerificacao(String descVerificacao) {
		this.descVerificacao = descVerificacao;
	}


	public boolean isEficacia() {
		return eficacia;
	}


	public void setEficacia(boolean eficacia) {
		this.eficacia = eficacia;
	}


	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public Long getFormId() {
		return formId;
	}


	public void setFormId(Long formId) {
		this.formId = formId;
	}


	public Long getGrupoRegistroId() {
		return grupoRegistroId;
	}


	public void setGrupoRegistroId(Long grupoRegistroId) {
		this.grupoRegistroId = grupoRegistroId;
	}
}
