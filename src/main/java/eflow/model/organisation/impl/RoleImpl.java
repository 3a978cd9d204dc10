/*
 * Concrete role entity on BaseRoleImpl whose string form is its name.
 */
package eflow.model.organisation.impl;

import eflow.model.organisation.Role;
import eflow.model.organisation.impl.base.BaseRoleImpl;

public class RoleImpl extends BaseRoleImpl implements Role {

	public RoleImpl() {
		super();
	}

	public RoleImpl(Long id) {
		super(id);
	}

	public RoleImpl(Long id, CompanyImpl company) {
		super(id, company);
	}

	/**
	 * Returns the name itself, so a role with no name prints as null.
	 */
	@Override
	public String toString() {
		return super.getName();
	}
}
