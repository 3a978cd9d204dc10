package eflow.model.user.impl.dao;

import eflow.model.user.impl.base._BaseRootDAO;

/**
 * Base Hibernate DAO class for the DAO objects of this package.
 */
public abstract class _RootDAO extends _BaseRootDAO {
}
