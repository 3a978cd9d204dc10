/*
 * Concrete user type whose three constructors pass straight to BaseUserImpl, which holds every
 * field and defines equality and hashing.
 */
package eflow.model.user.impl;

import eflow.model.organisation.impl.PositionImpl;
import eflow.model.user.User;
import eflow.model.user.impl.base.BaseUserImpl;

public class UserImpl extends BaseUserImpl implements User {

	public UserImpl() {
		super();
	}

	public UserImpl(String _login) {
		super(_login);
	}

	public UserImpl(String _login, PositionImpl _position) {
		super(_login, _position);
	}

}
