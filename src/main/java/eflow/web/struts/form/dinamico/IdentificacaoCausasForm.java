/*
 * Struts form bean for one entry: a date kept as text, a description, a chosen type id, a group
 * record id and a form id, plus a map exposed as the listaTipos property. All of these are plain
 * properties with no validation or reset logic.
 */
package eflow.web.struts.form.dinamico;

import java.util.Map;

import org.apache.struts.action.ActionForm;

public class IdentificacaoCausasForm extends ActionForm {

	private Long id;
	/**
	 * The date travels as a String, so any parsing or formatting happens outside this bean.
	 */
	private String dataString;
	private String descricao;
	private Long idTipo;
	private Long grupoRegistroId;
	private Long formId;
	/**
	 * Raw Map: keys and values are untyped, so callers cast what they read from it.
	 */
	private Map listaTipos;

	public String getDataString() {
		return dataString;
	}

	public void setDataString(String dataString) {
		this.dataString = dataString;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getIdTipo() {
		return idTipo;
	}

	public void setIdTipo(Long idTipo) {
		this.idTipo = idTipo;
	}

	public Map getListaTipos() {
		return listaTipos;
	}

	public void setListaTipos(Map listaTipos) {
		this.listaTipos = listaTipos;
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
