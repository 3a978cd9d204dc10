/*
 * Abstract entity base for a reference document given by a link string, extending
 * ReferenceDocumentImpl. It overrides getId/setId with its own _id field, so equals and hashCode,
 * both of which call getId(), work on it. setId clears the cached hash, which is then rebuilt from
 * the runtime class name and the id.
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.ReferenceDocumentImpl;

import java.io.Serializable;

public abstract class BaseLinkReferenceDocumentImpl extends ReferenceDocumentImpl  implements Serializable  {

	/**
	 * Property-name strings: PROP_LINK is "link" for getLink/setLink, PROP_ID is "id".
	 */
	public static String PROP_LINK = "link";
	public static String PROP_ID = "id";


	// constructors
	public BaseLinkReferenceDocumentImpl () {
		// No initialize() is declared here, so this reaches the inherited one.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseLinkReferenceDocumentImpl (Long id) {
		// Passes the id to the ReferenceDocumentImpl constructor.
		super(id);
	}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long _id;

	// fields
	private String _link;


	/**
	 * Return the unique identifier of this class
	 */
	@Override
	public Long getId () {
		return _id;
	}

	/**
	 * Set the unique identifier of this class
	 * @param id the new ID
	 */
	@Override
	public void setId (Long id) {
		this._id = id;
		// Clears the cached hash, because it is derived from the id.
		this.hashCode = Integer.MIN_VALUE;
	}




	public String getLink () {
		return _link;
	}

	public void setLink (String link) {
		this._link = link;
	}




	@Override
	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof BaseLinkReferenceDocumentImpl)) return false;
		else {
			BaseLinkReferenceDocumentImpl mObj = (BaseLinkReferenceDocumentImpl) obj;
			// If either id is null the result is false; otherwise Long.equals compares them.
			if (null == this.getId() || null == mObj.getId()) return false;
			else return (this.getId().equals(mObj.getId()));
		}
	}


	@Override
	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id this falls back to the superclass hashCode, and nothing is cached.
			if (null == this.getId()) return super.hashCode();
			else
			{
				// Example: id 4 gives "<runtime class name>:4", whose string hash is stored.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	@Override
	public String toString () {
		return super.toString();
	}


}
