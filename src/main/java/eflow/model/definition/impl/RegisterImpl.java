/*
 * Binds Register to BaseRegisterImpl, which must supply its getters; only a no-argument
 * constructor and an id constructor are added.
 */
package eflow.model.definition.impl;

import eflow.model.definition.Register;
import eflow.model.definition.impl.base.BaseRegisterImpl;

public class RegisterImpl extends BaseRegisterImpl implements Register {
	
	private static final long serialVersionUID = 1L;
	
	public RegisterImpl() {
	}
	
	public RegisterImpl(Long id) {
		super(id);
	}
	
}
