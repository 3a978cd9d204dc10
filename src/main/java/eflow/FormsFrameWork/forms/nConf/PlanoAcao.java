/*
 * Serializable bean holding a code, a description, three dates, a verification text and an
 * efficacy flag. Plain getters and setters expose these fields and make no checks.
 */
package eflow.FormsFrameWork.forms.nConf;

import java.io.Serializable;
import java.util.Date;

/**
 * One item of an action plan (PlanosAcao.planosAcao).
 */
public class PlanoAcao implements Serializable {

    /**
     * A Long rather than a long, so it can be null before a value is assigned.
     */
    private Long id;
    private String codigo;
    private String descricao;
    private Date data;
    private Date dataImplantacao;
    private Date dataVerificacao;
    private String descVerificacao;
    /**
     * A primitive boolean, so it reads false until set and, unlike the nullable Date and String
     * fields, cannot hold an unknown state.
     */
    private boolean eficacia;

    /** default constructor */
    public PlanoAcao() {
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

    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Date getDataImplantacao() {
        return this.dataImplantacao;
    }

    public void setDataImplantacao(Date dataImplantacao) {
        this.dataImplantacao = dataImplantacao;
    }

    public Date getDataVerificacao() {
        return this.dataVerificacao;
    }

    public void setDataVerificacao(Date dataVerificacao) {
        this.dataVerificacao = dataVerificacao;
    }

    public String getDescVerificacao() {
        return this.descVerificacao;
    }

    public void setDescVerificacao(String descVerificacao) {
        this.descVerificacao = descVerificacao;
    }

    /**
     * Named isEficacia because that is the JavaBeans form for a boolean getter, so bean tools see
     * it as the property eficacia.
     */
    public boolean isEficacia() {
        return this.eficacia;
    }

    public void setEficacia(boolean eficacia) {
        this.eficacia = eficacia;
    }
}
