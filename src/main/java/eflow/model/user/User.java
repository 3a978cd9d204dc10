/*
 * Read-only view of a user's login, password, name, email, tipo, celular and active flag, plus a
 * status string.
 */
package eflow.model.user;

import java.io.Serializable;

public interface User extends Serializable {
  public String getLogin();
  public String getPassword();
  public String getName();
  public String getEmail();
  public String getTipo();
  public String getCelular();
  public boolean isAtivo();

  public String getStatus();
}
