/*
 * Holds one entry's fields as a Struts form bean: several selected ids, each beside a raw map of
 * choices, plus text fields and the link ids grupoRegistroId and formId. Struts fills properties
 * from request parameters through the setters and action code reads them through the getters. No
 * reset override, validation or conversion exists here, so values persist for as long as Struts
 * keeps the same form instance.
 */
package eflow.web.struts.form.dinamico;

import java.util.Map;

import org.apache.struts.action.ActionForm;

public class IdentNaoConfForm extends ActionForm {

	/**
	 * ActionForm is Serializable; a fixed serialVersionUID keeps serialized instances, such as
	 * session-stored forms, readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 4660504395392629477L;
	
	private Long id;
	private Long idStatus;
	/**
	 * Each map here has no default and stays null until set; being raw-typed, its entries need
	 * casts when read.
	 */
	private Map listaStatus;
	private String dataString;
	private String codigo;
	private Long idTipo;
	private Map listaTipo;
	private Long idNatureza;
	private Map listaNatureza;
	private Long idProcesso;
	private Map listaProcesso;
	private String descricao;
	private Long grupoRegistroId;
	private Long formId;
	private Long areaId;
    /**
     * gestorId is text while areaId and the other ids are Long, so a non-numeric key binds without
     * conversion.
     */
    private String gestorId;
    private Map areas;
    private Map usuarios;
    
    
	public Long getGrupoRegistroId() {
		return grupoRegistroId;
	}

	public void setGrupoRegistroId(Long grupoRegistroId) {
		this.grupoRegistroId = grupoRegistroId;
	}

	public Long getFormId() {
		return formId;
	}

	public void setFormId(Long formId) {
		this.formId = formId;
	}
	

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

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

	public Long getIdNatureza() {
		return idNatureza;
	}

	public void setIdNatureza(Long idNatureza) {
		this.idNatureza = idNatureza;
	}

	public Long getIdProcesso() {
		return idProcesso;
	}

	public void setIdProcesso(Long idProcesso) {
		this.idProcesso = idProcesso;
	}

	public Long getIdStatus() {
		return idStatus;
	}

	public void setIdStatus(Long idStatus) {
		this.idStatus = idStatus;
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

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public String getGestorId() {
		return gestorId;
	}

	public void setGestorId(String gestorId) {
		this.gestorId = gestorId;
	}

	public Map getAreas() {
		return areas;
	}

	public void setAreas(Map areas) {
		this.areas = areas;
	}

	public Map getUsuarios() {
		return usuarios;
	}

	public void setUsuarios(Map usuarios) {
		this.usuarios = usuarios;
	}
}
