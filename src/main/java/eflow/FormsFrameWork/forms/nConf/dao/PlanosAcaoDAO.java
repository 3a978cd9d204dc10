/*
 * Concrete class that BasePlanosAcaoDAO.getInstance creates; it adds nothing to that base.
 */
package eflow.FormsFrameWork.forms.nConf.dao;

import eflow.FormsFrameWork.forms.nConf.base.BasePlanosAcaoDAO;

public class PlanosAcaoDAO extends BasePlanosAcaoDAO {
	public PlanosAcaoDAO() {

		super();

	}

}
