/*
 * Concrete DAO that adds nothing to what BaseSolicitacaoVeiculoDAO provides.
 */
package eflow.FormsFrameWork.forms.veiculo.dao;

import eflow.FormsFrameWork.forms.veiculo.base.BaseSolicitacaoVeiculoDAO;

public class SolicitacaoVeiculoDAO extends BaseSolicitacaoVeiculoDAO {
}
