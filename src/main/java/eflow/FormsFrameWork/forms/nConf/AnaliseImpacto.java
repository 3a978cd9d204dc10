/*
 * Subclass of BaseAnaliseImpacto whose second constructor binds the object at once to an id, Form,
 * update date and GrupoRegistro through the inherited setters.
 */
package eflow.FormsFrameWork.forms.nConf;

import eflow.FormsFrameWork.forms.nConf.base.BaseAnaliseImpacto;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.GrupoRegistro;

import java.util.Date;

public class AnaliseImpacto extends BaseAnaliseImpacto {

    public AnaliseImpacto() {
        super();
    }

    public AnaliseImpacto(Long l, Form f, Date dt, GrupoRegistro s) {
        super();
        setId(l);
        setForm(f);
        setDataUpd(dt);
        setGrupoRegistro(s);
    }

    /**
     * idLogin is ignored and the result is always an empty string.
     */
    public String valida(Long idLogin) {
        return "";
    }
}
