/*
 * Adds nothing to _BaseRootDAO, and being abstract it can only act as a parent type.
 */
package eflow.FormsFrameWork.model.dao;

import eflow.FormsFrameWork.model.base._BaseRootDAO;

public abstract class _RootDAO extends _BaseRootDAO { 

}
