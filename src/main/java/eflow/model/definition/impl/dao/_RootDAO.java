/*
 * Abstract root for the entity DAOs, inheriting everything from _BaseRootDAO unchanged.
 */
package eflow.model.definition.impl.dao;

import eflow.model.definition.impl.base._BaseRootDAO;

public abstract class _RootDAO extends _BaseRootDAO {
}
