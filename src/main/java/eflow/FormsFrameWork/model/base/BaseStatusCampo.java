package eflow.FormsFrameWork.model.base;

import eflow.FormsFrameWork.model.Grupo;

import java.io.Serializable;

import org.jbpm.model.definition.impl.NodeImpl;

/**
 * Base for StatusCampo: links a field name to a Grupo and a workflow node, with a status. Identity
 * is the id alone.
 */
public abstract class BaseStatusCampo implements Serializable {

	public static String PROP_STATUS = "status";
	public static String PROP_STATE = "state";
	public static String PROP_NOME_CAMPO = "nomeCampo";
	public static String PROP_GRUPO = "grupo";
	public static String PROP_ID = "id";

	public BaseStatusCampo() {
		initialize();
	}

	public BaseStatusCampo(long _id) {
		this.setId(_id);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * MIN_VALUE means no cached hash; setId restores it.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private long _id;

	private String _nomeCampo;

	/**
	 * Nullable. StatusCampo defines 0 and 1 as the known values.
	 */
	private Integer _status;

	// many to one
	private Grupo _grupo;

	// many to one
	private NodeImpl _state;

	/**
	 * Return the unique identifier of this class
	 */
	public long getId() {
		return _id;
	}

	/**
	 * Set the unique identifier of this class
	 * 
	 * @param _id the new ID
	 */
	public void setId(long _id) {
		this._id = _id;
		// Resets the cache so hashCode follows the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * Return the value of the property: nomeCampo
	 */
	public String getNomeCampo() {
		return _nomeCampo;
	}

	/**
	 * Set the value of the property: nomeCampo
	 * 
	 * @param _nomeCampo the nomeCampo value
	 */
	public void setNomeCampo(String _nomeCampo) {
		this._nomeCampo = _nomeCampo;
	}

	/**
	 * Return the value of the property: status
	 */
	public Integer getStatus() {
		return _status;
	}

	/**
	 * Set the value of the property: status
	 * 
	 * @param _status the status value
	 */
	public void setStatus(Integer _status) {
		this._status = _status;
	}

	/**
	 * Return the value of the property: grupo
	 */
	public Grupo getGrupo() {
		return _grupo;
	}

	/**
	 * Set the value of the property: grupo
	 * 
	 * @param _grupo the grupo value
	 */
	public void setGrupo(Grupo _grupo) {
		this._grupo = _grupo;
	}

	/**
	 * Return the value of the property: state
	 */
	public NodeImpl getState() {
		return _state;
	}

	/**
	 * Set the value of the property: state
	 * 
	 * @param _state the state value
	 */
	public void setState(NodeImpl _state) {
		this._state = _state;
	}

	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		// Any BaseStatusCampo subclass qualifies. Two new objects both still at id 0 compare
		// equal.
		if (!(obj instanceof BaseStatusCampo))
			return false;
		else {
			BaseStatusCampo mObj = (BaseStatusCampo) obj;
			if (this.getId() == mObj.getId()) {
				return true;
			} else {
				return false;
			}
		}
	}

	// Uses the id while no hash code is cached
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Keeps only the low 32 bits of the id, so id 4294967297 hashes to 1.
			return (int) this.getId();
		} else {
			return this.hashCode;
		}
	}

	public String toString() {
		return super.toString();
	}

}
