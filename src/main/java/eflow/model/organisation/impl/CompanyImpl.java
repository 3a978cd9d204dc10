/*
 * Concrete company entity whose constructors forward to BaseCompanyImpl, where state, equality and
 * hashing live.
 */
package eflow.model.organisation.impl;

import eflow.model.organisation.Company;
import eflow.model.organisation.impl.base.BaseCompanyImpl;

public class CompanyImpl extends BaseCompanyImpl implements Company {

	public CompanyImpl() {
		super();
	}

	public CompanyImpl(Long id) {
		super(id);
	}

}
