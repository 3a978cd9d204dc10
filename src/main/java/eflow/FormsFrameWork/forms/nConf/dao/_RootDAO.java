/*
 * Parent of BasePlanosAcaoDAO that only forwards construction to _BaseRootDAO.
 */
package eflow.FormsFrameWork.forms.nConf.dao;

import eflow.FormsFrameWork.forms.nConf.base._BaseRootDAO;

public abstract class _RootDAO extends _BaseRootDAO {
	public _RootDAO() {
		super();
	}

}
