package eflow.FormsFrameWork.forms.nConf;

import java.io.Serializable;

/**
 * Lookup of the non-conformity forms. toString gives the label shown in the select boxes.
 */
public class Status implements Serializable {

    private Long id;
    private String descricao;

    /** default constructor */
    public Status() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String toString() {
        return this.descricao;
    }
}
