/*
 * Struts form bean holding a group's id, code and description next to a form id, name and link.
 * Struts fills such beans from request parameters by property name through the setters, and views
 * read them back through the getters. Nothing here validates or resets the values.
 */
package eflow.web.struts.form.dinamico;

import org.apache.struts.action.ActionForm;

public class GrupoForm extends ActionForm {

	private Long id;
	private String codigo;
	private String descricao;
	private Long idForm;
	private String nome;
	private String link;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Long getIdForm() {
		return idForm;
	}

	public void setIdForm(Long idForm) {
		this.idForm = idForm;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
