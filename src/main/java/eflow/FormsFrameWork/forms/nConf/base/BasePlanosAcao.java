package eflow.FormsFrameWork.forms.nConf.base;

import eflow.FormsFrameWork.forms.nConf.PlanoAcao;
import eflow.FormsFrameWork.model.FormRegistro;

import java.io.Serializable;
import java.util.Objects;
import java.util.Set;

public abstract class BasePlanosAcao extends FormRegistro
        implements Comparable, Serializable {

    public static String REF = "PlanosAcao";
    public static String PROP_ID = "id";


    // constructors
    public BasePlanosAcao() {
        initialize();
    }

    /**
     * Constructor for primary key
     */
    public BasePlanosAcao(long id) {
        super(Long.valueOf(id));
    }


    private void initialize() {
    }


    private int hashCode = Integer.MIN_VALUE;

    // collections
    private Set<PlanoAcao> planosAcao;


    /**
     * Return the set of eflow.FormsFrameWork.forms.nConf.PlanoAcao
     */
    public Set<PlanoAcao> getPlanosAcao() {
        // Returns null until setPlanosAcao is called, because this collection field starts without
        // a set.
        return planosAcao;
    }

    /**
     * Set the set of eflow.FormsFrameWork.forms.nConf.PlanoAcao
     */
    public void setPlanosAcao(Set<PlanoAcao> planosAcao) {
        this.planosAcao = planosAcao;
    }


    /**
     * Equal only to BasePlanosAcao instances with the same id. Two records whose ids are both null
     * also count as equal.
     */
    public boolean equals(Object obj) {
        if (null == obj) return false;
        if (!(obj instanceof BasePlanosAcao)) return false;
        else {
            BasePlanosAcao planosAcao = (BasePlanosAcao) obj;
            if (Objects.equals(this.getId(), planosAcao.getId())) {
                return true;
            }
        }
        return false;
    }


    /**
     * While the cached field holds Integer.MIN_VALUE, the hash is the id narrowed to int; for
     * example, id 4294967297 gives 1. Without an id it is 0, since equals counts two records
     * without an id as equal.
     */
    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCode) {
            if (null == this.getId()) return 0;
            return new Long(this.getId()).intValue();
        }
        return this.hashCode;
    }


    /**
     * Larger hash codes sort first. Null throws NullPointerException.
     */
    public int compareTo(Object obj) {
        if (obj.hashCode() > hashCode()) return 1;
        else if (obj.hashCode() < hashCode()) return -1;
        else return 0;
    }


    public String toString() {
        return super.toString();
    }


}
