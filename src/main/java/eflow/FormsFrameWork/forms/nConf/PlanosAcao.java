/*
 * Form record that collects PlanoAcao entries in a set: addPlano adds to it, the getter and setter
 * expose or replace it, and valida returns an empty string for any login id.
 */
package eflow.FormsFrameWork.forms.nConf;

import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.FormsFrameWork.model.GrupoRegistro;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PlanosAcao extends FormRegistro {


    /**
     * Starts as an empty HashSet so addPlano works on a new instance; entries that are equal by
     * equals are kept only once.
     */
    private Set planosAcao = new HashSet<PlanoAcao>();

    public PlanosAcao() {
    }

    public PlanosAcao(Long l, Form f, Date dt, GrupoRegistro s) {
        super(l, f, dt, s);
    }

    public void addPlano(PlanoAcao p) {
        planosAcao.add(p);
    }

    public Set getPlanosAcao() {
        return planosAcao;
    }

    public void setPlanosAcao(Set planosAcao) {
        this.planosAcao = planosAcao;
    }

    public String valida(Long idLogin) {
        return "";
    }

    
}
