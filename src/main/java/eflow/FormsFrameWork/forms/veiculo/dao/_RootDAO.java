/*
 * Abstract root DAO for this package that adds nothing to _BaseRootDAO.
 */
package eflow.FormsFrameWork.forms.veiculo.dao;

import eflow.FormsFrameWork.forms.veiculo.base._BaseRootDAO;

public abstract class _RootDAO extends _BaseRootDAO{

}
