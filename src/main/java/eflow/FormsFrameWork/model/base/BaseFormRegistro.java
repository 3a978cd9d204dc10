package eflow.FormsFrameWork.model.base;

import eflow.FormsFrameWork.forms.veiculo.Arquivo;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.FormsFrameWork.model.GrupoRegistro;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * Identity is the id alone: equals, hashCode and compareTo all derive from it.
 */
public abstract class BaseFormRegistro implements Comparable, Serializable {

	public static String REF = "FormRegistro";
	public static String PROP_DATA_UPD = "dataUpd";
	public static String PROP_FORM = "form";
	public static String PROP_ID = "id";
	public static String PROP_GRUPO_REGISTRO = "grupoRegistro";

	/**
	 * initialize is a hook for subclasses. The id constructor calls it after setting the id.
	 */
	public BaseFormRegistro() {
		initialize();
	}

	public BaseFormRegistro(long id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * MIN_VALUE means no cached hash, so hashCode falls back to the id.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private long id;

	private Date dataUpd;

	// many to one
	private Form form;

	// many to one
	private GrupoRegistro grupoRegistro;

	// collections
	private Set<Arquivo> arquivos;

	/**
	 * Return the unique identifier of this class
	 */
	public long getId() {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 * 
	 * @param id the new ID
	 */
	public void setId(long id) {
		this.id = id;
		// Resets the cache so hashCode follows the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * Return the value of the property: dataUpd
	 */
	public Date getDataUpd() {
		return dataUpd;
	}

	/**
	 * Set the value of the property: dataUpd
	 * 
	 * @param dataUpd the dataUpd value
	 */
	public void setDataUpd(Date dataUpd) {
		this.dataUpd = dataUpd;
	}

	/**
	 * Return the value of the property: form
	 */
	public Form getForm() {
		return form;
	}

	/**
	 * Set the value of the property: form
	 * 
	 * @param form the form value
	 */
	public void setForm(Form form) {
		this.form = form;
	}

	/**
	 * Return the value of the property: grupoRegistro
	 */
	public GrupoRegistro getGrupoRegistro() {
		return grupoRegistro;
	}

	/**
	 * Set the value of the property: grupoRegistro
	 * 
	 * @param grupoRegistro the grupoRegistro value
	 */
	public void setGrupoRegistro(GrupoRegistro grupoRegistro) {
		this.grupoRegistro = grupoRegistro;
	}

	/**
	 * Return the value of the property: arquivos
	 */
	public Set<Arquivo> getArquivos() {
		return arquivos;
	}

	/**
	 * Set the value of the property: arquivos
	 * 
	 * @param arquivos the arquivos value
	 */
	public void setArquivos(Set<Arquivo> arquivos) {
		this.arquivos = arquivos;
	}

	/**
	 * Equal when the other object is a BaseFormRegistro with the same id.
	 */
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		// Only BaseFormRegistro instances can compare equal.
		if (!(obj instanceof BaseFormRegistro))
			return false;
		else {
			BaseFormRegistro formRegistro = (BaseFormRegistro) obj;
			if (getId() == formRegistro.getId()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Uses the id while no hash code is cached.
	 */
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Keeps only the low 32 bits, so id 4294967297 hashes to 1.
			return (int) this.getId();
		} else {
			return this.hashCode;
		}
	}

	/**
	 * Orders by hash code, descending.
	 */
	public int compareTo(Object obj) {
		// Higher hash sorts first. Ids sharing their low 32 bits compare as 0 even when they
		// differ.
		if (obj.hashCode() > hashCode())
			return 1;
		if (obj.hashCode() < hashCode())
			return -1;
		return 0;
	}

	public String toString() {
		return super.toString();
	}

}
