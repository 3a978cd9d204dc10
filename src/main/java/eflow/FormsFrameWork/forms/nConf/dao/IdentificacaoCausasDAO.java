/*
 * Concrete DAO with no members of its own; all behaviour comes from BaseIdentificacaoCausasDAO.
 */
package eflow.FormsFrameWork.forms.nConf.dao;

import eflow.FormsFrameWork.forms.nConf.base.BaseIdentificacaoCausasDAO;

public class IdentificacaoCausasDAO extends BaseIdentificacaoCausasDAO {
	public IdentificacaoCausasDAO() {
		super();
	}

}
