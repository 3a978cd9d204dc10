/*
 * Declares user lookups and create, update and remove operations as a jBPM Service.
 */
package eflow;

import eflow.model.user.User;

import java.util.List;
import java.util.Set;

import org.jbpm.Service;

public interface UserService extends Service {
  public List getAllUsers();

  /**
   * Returns a Set for a position, but a List for an area or company.
   */
  public Set findUserByPosition(java.lang.Long id);

  public User findUserByLoginPassword(java.lang.String login, java.lang.String password);

  public User findUserByLogin(java.lang.String login);

  public void createUser(User user);

  public void updateUser(User user);

  public void removeUser(User user);

  public List findUserByArea(Long areaId);

  public List findUserByCompany(Long companyId);

}
