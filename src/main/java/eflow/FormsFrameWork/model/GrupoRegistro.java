package eflow.FormsFrameWork.model;

import java.io.Serializable;

/**
 * Register of the forms filled for one process instance. Only the identifier so far; the fields
 * the forms screens use come with the persistence issue.
 */
public class GrupoRegistro implements Serializable {

    private Long id;

    /** default constructor */
    public GrupoRegistro() {
    }

    public GrupoRegistro(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
