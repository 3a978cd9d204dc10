/*
 * Concrete DAO with no members of its own; all behaviour comes from BaseAcaoImediataDAO.
 */
package eflow.FormsFrameWork.forms.nConf.dao;

import eflow.FormsFrameWork.forms.nConf.base.BaseAcaoImediataDAO;

public class AcaoImediataDAO extends BaseAcaoImediataDAO {
	public AcaoImediataDAO() {
		super();
	}

}
