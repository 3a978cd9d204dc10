package eflow.FormsFrameWork.forms.nConf.base;

import eflow.FormsFrameWork.forms.nConf.AcaoImediata;
import eflow.FormsFrameWork.forms.nConf.TipoAcao;
import eflow.FormsFrameWork.model.FormRegistro;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public abstract class BaseAcaoImediata extends FormRegistro
        implements Comparable, Serializable {

    public static String REF = "AcaoImediata";
    public static String PROP_CUSTO = "custo";
    public static String PROP_DATA = "data";
    public static String PROP_TIPO = "tipo";
    public static String PROP_DESCRICAO = "descricao";
    public static String PROP_ID = "id";


    // constructors
    public BaseAcaoImediata() {
        initialize();
    }

    /**
     * Constructor for primary key
     */
    public BaseAcaoImediata(long id) {
        super(Long.valueOf(id));
    }


    private void initialize() {
    }


    private int hashCode = Integer.MIN_VALUE;

    private Date data;
    private String descricao;
    private String custo;
    private TipoAcao tipo;


    /**
     * Return the value associated with the column: data
     */
    public Date getData() {
        return data;
    }

    /**
     * Set the value related to the column: data
     *
     * @param data the data value
     */
    public void setData(Date data) {
        this.data = data;
    }


    /**
     * Return the value associated with the column: descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Set the value related to the column: descricao
     *
     * @param descricao the descricao value
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }


    /**
     * Return the value associated with the column: custo
     */
    public String getCusto() {
        return custo;
    }

    /**
     * Set the value related to the column: custo
     *
     * @param custo the custo value
     */
    public void setCusto(String custo) {
        this.custo = custo;
    }


    /**
     * Return the value associated with the column: tipo
     */
    public TipoAcao getTipo() {
        return tipo;
    }

    /**
     * Set the value related to the column: tipo
     *
     * @param tipo the tipo value
     */
    public void setTipo(TipoAcao tipo) {
        this.tipo = tipo;
    }


    /**
     * Equal only to AcaoImediata instances with the same id. Two records whose ids are both null
     * also count as equal.
     */
    public boolean equals(Object obj) {
        if (null == obj) return false;
        if (!(obj instanceof AcaoImediata)) return false;
        else {
            AcaoImediata acaoImediata = (AcaoImediata) obj;
            if (Objects.equals(this.getId(), acaoImediata.getId())) {
                return true;
            }
        }
        return false;
    }


    /**
     * While the cached field holds its Integer.MIN_VALUE marker, the hash is the id narrowed to
     * int. For example, id 4294967297 hashes to 1, so distinct ids can collide. Without an id it is
     * 0, since equals counts two records without an id as equal.
     */
    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCode) {
            if (null == this.getId()) return 0;
            return new Long(this.getId()).intValue();
        }
        return this.hashCode;
    }


    /**
     * Orders by hash code, largest first: if this id is 3 and the other is 5, it returns 1, so 5
     * sorts ahead. Any object is accepted; null throws NullPointerException.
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
