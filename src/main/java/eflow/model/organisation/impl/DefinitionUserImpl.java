/*
 * Concrete entity pairing a UserImpl with a jBPM DefinitionImpl under a Long id; its constructors
 * only forward to BaseDefinitionUserImpl, which keeps the fields, equality and hashing.
 */
package eflow.model.organisation.impl;

import eflow.model.organisation.DefinitionUser;
import eflow.model.organisation.impl.base.BaseDefinitionUserImpl;
import eflow.model.user.impl.UserImpl;

import org.jbpm.model.definition.impl.DefinitionImpl;

public class DefinitionUserImpl extends BaseDefinitionUserImpl  implements DefinitionUser{

	public DefinitionUserImpl()  {
		super();
	}

	public DefinitionUserImpl(Long _id) {
		super(_id);
	}

	public DefinitionUserImpl(Long id, UserImpl _user, DefinitionImpl _definition) {
		super(id, _user, _definition);
	}

}
