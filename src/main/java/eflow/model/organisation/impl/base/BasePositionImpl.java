/*
 * Abstract persistent base for a position, holding an id, name, description, one area, and untyped
 * role and user sets. The constructors set the id and area before calling the overridable
 * initialize hook. Identity rests on the id alone: equals compares ids, and hashCode is cached per
 * id until setId clears the cache.
 */
package eflow.model.organisation.impl.base;

import eflow.model.organisation.impl.AreaImpl;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public abstract class BasePositionImpl
	implements Serializable
{

	public static String PROP_DESCRIPTION = "description";
	public static String PROP_AREA = "area";
	public static String PROP_NAME = "name";
	public static String PROP_ID = "id";


	// constructors
	public BasePositionImpl () {
		initialize();
	}

	public BasePositionImpl(Long id) {
		this.setId(id);
		initialize();
	}

	public BasePositionImpl(
		Long id,
		AreaImpl area) {

		this.setId(id);
		this.setArea(area);
		initialize();
	}
	
	protected void initialize () {}

	/**
	 * Integer.MIN_VALUE marks "not yet computed", so a hash that happens to equal MIN_VALUE is
	 * simply recomputed on every call.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long _id;
	// fields
	
	private String _name;
	private String _description;

	// many to one
	private AreaImpl _area;
	// collections
	private Set _roleSet;
	private Set _userSet;

	// Primary Key
	public Long getId() {
		return _id;
	}

	public void setId(Long id) {
		this._id = id;
		// Clears the cached hash so the next hashCode call follows the new id.
		this.hashCode = Integer.MIN_VALUE;
	}
	// Fields 

	public String getName() {
		
		return _name;
	}

	public void setName(String name) {
		
		this._name = name;
	}
	
	
	
	public String getDescription() {
		
		return _description;
	}

	public void setDescription(String description) {
		
		this._description = description;
	}

	public AreaImpl getArea () {
		return _area;
	}

	public void setArea (AreaImpl area) {
		this._area = area;
	}

	public Set getRoleSet () {
			return _roleSet;
	}

	public void setRoleSet (Set roleSet) {
		this._roleSet = roleSet;
	}

	public void addToRoleSet (Object beRole) {
		// The set is created on first add; a set passed to setRoleSet is used as given.
		if (null == _roleSet) _roleSet = new HashSet();
		_roleSet.add(beRole);
	}

	public Set getUserSet () {
			return _userSet;
	}

	public void setUserSet (Set userSet) {
		this._userSet = userSet;
	}

	public void addToUserSet (Object beUser) {
		// Same lazy creation as addToRoleSet.
		if (null == _userSet) _userSet = new HashSet();
		_userSet.add(beUser);
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof BasePositionImpl)) return false;
		else {
			BasePositionImpl mObj = (BasePositionImpl) obj;
			// Both ids must be non-null, so an instance without an id equals nothing, not even
			// itself.
			if (null != this.getId() && null != mObj.getId()) {
				return (this.getId().equals(mObj.getId()));
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id the identity hash is returned and not cached, so the hash changes once an
			// id is set.
			if (null == this.getId()) return super.hashCode();
			else {
				// For example, runtime class eflow.model.organisation.impl.PositionImpl with id 5
				// hashes the string "eflow.model.organisation.impl.PositionImpl:5".
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	@Override
	public String toString () {
		// Gives Object's class name plus identity hash, never field values.
		return super.toString();
	}


}
