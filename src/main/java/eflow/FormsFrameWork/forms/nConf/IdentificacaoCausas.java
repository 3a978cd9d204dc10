/*
 * Subclass of BaseIdentificacaoCausas whose second constructor sets id, Form, update date and
 * GrupoRegistro through the base class setters, so callers need no separate setter calls.
 */
package eflow.FormsFrameWork.forms.nConf;

import eflow.FormsFrameWork.forms.nConf.base.BaseIdentificacaoCausas;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.GrupoRegistro;

import java.util.Date;

public class IdentificacaoCausas extends BaseIdentificacaoCausas {

    public IdentificacaoCausas() {
        super();
    }

    public IdentificacaoCausas(Long l, Form f, Date dt, GrupoRegistro s) {
        super();
        setId(l);
        setForm(f);
        setDataUpd(dt);
        setGrupoRegistro(s);
    }

    /**
     * Any idLogin, null included, yields an empty string.
     */
    public String valida(Long idLogin) {
        return "";
    }
}
