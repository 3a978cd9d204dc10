/*
 * Serializable value object for a form. It holds an id, a date, a link, a name and the Grupo it
 * belongs to, with plain getters and setters and no validation or derived state.
 */
package eflow.FormsFrameWork.model;

import java.io.Serializable;
import java.util.Date;

public class Form implements Serializable {
    /**
     * Fixed serialization version, so changing it makes previously serialized Form instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 4642407288696786104L;

    private Long idForm;
    private Date data;
    private String link;
    private String nome;
    private Grupo groupForm;

    /** default constructor */
    public Form() {
    }

    public Form(Long id) {
        this.idForm = id;
    }

    /**
     * Sets only the id and the group, so data, link and nome stay null until their setters are
     * called.
     */
    public Form(Long id, Grupo groupform) {
        this.idForm = id;
        this.groupForm = groupform;
    }

    public Long getIdForm() {
        return this.idForm;
    }

    public void setIdForm(Long idForm) {
        this.idForm = idForm;
    }

    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Grupo getGroupForm() {
        return this.groupForm;
    }

    public void setGroupForm(Grupo groupForm) {
        this.groupForm = groupForm;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
