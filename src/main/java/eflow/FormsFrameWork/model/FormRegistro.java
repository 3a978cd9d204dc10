/*
 * Abstract serializable base for a form record. It holds an id, the Form it belongs to, its
 * GrupoRegistro, an update date and an untyped Set of arquivos. Each concrete subclass must supply
 * valida, which maps a task id to a String.
 */
package eflow.FormsFrameWork.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public abstract class FormRegistro implements Serializable {

  private Long id;
  private Form form;
  private GrupoRegistro grupoRegistro;
  private Date dataUpd;
  /**
   * Starts as an empty HashSet, so getArquivos returns null only after setArquivos(null).
   */
  private Set arquivos = new HashSet();

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Date getDataUpd() {
    return dataUpd;
  }

  public void setDataUpd(Date dataUpd) {
    this.dataUpd = dataUpd;
  }

  public Form getForm() {
    return form;
  }

  public void setForm(Form form) {
    this.form = form;
  }

  public GrupoRegistro getGrupoRegistro() {
    return grupoRegistro;
  }

  public void setGrupoRegistro(GrupoRegistro grupoRegistro) {
    this.grupoRegistro = grupoRegistro;
  }

  /** default constructor */
  public FormRegistro() {
  }

  public FormRegistro(Long id) {
    this.id = id;
  }

  public FormRegistro(Long id, Form form, Date dataUpd, GrupoRegistro groupRegistro) {
    this.id = id;
    this.form = form;
    this.dataUpd = dataUpd;
    this.grupoRegistro = groupRegistro;
  }

  public Set getArquivos() {
    return arquivos;
  }

  /**
   * Stores the caller's set reference itself, not a copy, so later changes to that set show
   * through getArquivos.
   */
  public void setArquivos(Set arquivos) {
    this.arquivos = arquivos;
  }

  /**
   * Each concrete record implements this, taking the task id and returning a String result.
   */
  public abstract String valida(Long idTask);
}
