/*
 * Serializable bean that links a group record to its Grupo, its Natureza and Tipo lookups, a jBPM
 * process Definition and a User held as gestor, beside its own code, date and description. Every
 * link is a plain reference set without checks, so any of them may be null, while idStatus is a
 * bare Long and not a reference to an entity.
 */
package eflow.FormsFrameWork.model;

import eflow.FormsFrameWork.forms.nConf.Natureza;
import eflow.FormsFrameWork.forms.nConf.Tipo;
import eflow.model.user.User;

import java.io.Serializable;
import java.util.Date;

import org.jbpm.model.definition.Definition;

/**
 * Record of a form group (e.g. one non-conformity): the form records of each of the group's forms
 * point to it. idStatus holds the id of the last form saved for it.
 */
public class GrupoRegistro implements Serializable {

    private Long id;
    private String codigo;
    private Date data;
    private String descricao;
    /**
     * Kept as a raw Long and not as a Status object, so getting the status itself takes a separate
     * lookup by this id.
     */
    private Long idStatus;
    private Grupo grupo;
    private Natureza natureza;
    private Tipo tipo;
    /**
     * A process definition type from org.jbpm, not from this package.
     */
    private Definition processo;
    private User gestor;

    /** default constructor */
    public GrupoRegistro() {
    }

    /**
     * Sets only the id, and every other field stays null.
     */
    public GrupoRegistro(Long id) {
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

    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getIdStatus() {
        return this.idStatus;
    }

    public void setIdStatus(Long idStatus) {
        this.idStatus = idStatus;
    }

    public Grupo getGrupo() {
        return this.grupo;
    }

    public void setGrupo(Grupo grupo) {
        this.grupo = grupo;
    }

    public Natureza getNatureza() {
        return this.natureza;
    }

    public void setNatureza(Natureza natureza) {
        this.natureza = natureza;
    }

    public Tipo getTipo() {
        return this.tipo;
    }

    public void setTipo(Tipo tipo) {
        this.tipo = tipo;
    }

    public Definition getProcesso() {
        return this.processo;
    }

    public void setProcesso(Definition processo) {
        this.processo = processo;
    }

    public User getGestor() {
        return this.gestor;
    }

    public void setGestor(User gestor) {
        this.gestor = gestor;
    }
}
