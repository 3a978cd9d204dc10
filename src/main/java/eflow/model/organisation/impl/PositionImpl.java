/*
 * Concrete position entity built on BasePositionImpl, adding addRole, which creates the role set
 * on first use before adding to it.
 */
package eflow.model.organisation.impl;

import eflow.model.organisation.Position;
import eflow.model.organisation.impl.base.BasePositionImpl;

import java.util.TreeSet;

public class PositionImpl extends BasePositionImpl implements Position {


	public PositionImpl() {
		super();	
	}

	public PositionImpl(Long _id) {
		super(_id);	
	}
	
	public PositionImpl(Long _id, AreaImpl _area) {
		super(_id, _area);
	}
	
	/**
	 * A TreeSet is made only while the set is null, so a set already assigned through setRoleSet
	 * is kept and added to.
	 */
	public void addRole(RoleImpl r) {
		if (super.getRoleSet()==null) {
			super.setRoleSet(new TreeSet());
		}
		super.getRoleSet().add(r);
	}
}
