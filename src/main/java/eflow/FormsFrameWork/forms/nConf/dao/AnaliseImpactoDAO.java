/*
 * Concrete DAO that adds nothing; its behaviour comes entirely from BaseAnaliseImpactoDAO.
 */
package eflow.FormsFrameWork.forms.nConf.dao;

import eflow.FormsFrameWork.forms.nConf.base.BaseAnaliseImpactoDAO;

public class AnaliseImpactoDAO extends BaseAnaliseImpactoDAO {
	public AnaliseImpactoDAO() {
		super();
	}

}
