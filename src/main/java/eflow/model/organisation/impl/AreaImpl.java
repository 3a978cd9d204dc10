/*
 * Concrete area entity whose constructors only forward to BaseAreaImpl, which holds the state,
 * equality and hashing.
 */
package eflow.model.organisation.impl;

import eflow.model.organisation.Area;
import eflow.model.organisation.impl.base.BaseAreaImpl;

public class AreaImpl extends BaseAreaImpl implements Area {


	public AreaImpl() {
		super();
	}


	public AreaImpl(Long id) {
		super(id);
	}


	public AreaImpl(Long id, CompanyImpl company) {
		super(id, company);
	}


}
