package eflow.FormsFrameWork.forms.veiculo.base;

/**
 * Root of the DAOs of this package: the same as the user package's root DAO.
 */
public abstract class _BaseRootDAO extends eflow.model.user.impl.base._BaseRootDAO {
}
