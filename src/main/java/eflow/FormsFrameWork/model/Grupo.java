package eflow.FormsFrameWork.model;

import java.io.Serializable;

/**
 * Group of forms (a form workflow, e.g. the non-conformity forms). Its forms point to it through
 * Form.groupForm.
 */
public class Grupo implements Serializable {

    private Long id;
    private String codigo;
    private String descricao;

    /** default constructor */
    public Grupo() {
    }

    public Grupo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
