package eflow.FormsFrameWork.model;

import java.io.Serializable;

/**
 * Group of forms. Only the identifier so far; the fields the forms screens use come with the
 * persistence issue.
 */
public class Grupo implements Serializable {

    private Long id;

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
}
