/*
 * Holds a user's data as a serializable bean keyed by login, with a position link and a lazily
 * created set of definition-user associations. Identity depends only on the login: equals compares
 * logins, and hashCode caches a value built from the runtime class name and the login's hash, a
 * cache that setLogin clears. The constructors set login and position before they call the
 * overridable initialize hook, so a subclass hook sees those values. getStatus maps the active
 * flag to "Ativo" or "Inativo".
 */
package eflow.model.user.impl.base;

import eflow.model.organisation.impl.PositionImpl;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseUserImpl implements Serializable {

  public static String PROP_PASSWORD = "password";
  public static String PROP_EMAIL = "email";
  public static String PROP_TIPO = "tipo";
  public static String PROP_POSITION = "position";
  public static String PROP_NAME = "name";
  public static String PROP_LOGIN = "login";
  public static String PROP_CELULAR = "celular";
  public static String PROP_ATIVO = "ativo";

  /**
   * Integer.MIN_VALUE is the sentinel meaning nothing is cached, so hashCode recomputes whenever
   * it sees this value.
   */
  private int hashCode = Integer.MIN_VALUE; // cached hash, reset when the login changes
  private String _login; // key | String
  private String _password; // String
  private String _name; // String
  private String _email; // String
  private String _tipo; // String
  private String _celular; // String
  private boolean _ativo; // boolean
  private PositionImpl _position; // association
  private Set _definitionUserSet; // set of association

  public BaseUserImpl() {
    initialize();
  }

  public BaseUserImpl(String _login) {
    setLogin(_login);
    initialize();
  }

  public BaseUserImpl(String _login, PositionImpl _position) {
    setLogin(_login);
    setPosition(_position);
    initialize();
  }

  protected void initialize() {
  }

  // Property: Login | Type: String
  public String getLogin() {
    return _login;
  }
  public void setLogin(String _login) {
    this._login = _login;
    // Dropping the cached value keeps hashCode in line with equals once the key has changed.
    this.hashCode = Integer.MIN_VALUE;
  }

  // Property: Password | Type: String
  public String getPassword() {
    return _password;
  }
  public void setPassword(String _password) {
    this._password = _password;
  }

  // Property: Name | Type: String
  public String getName() {
    return _name;
  }
  public void setName(String _name) {
    this._name = _name;
  }

  // Property: Email | Type: String
  public String getEmail() {
    return _email;
  }
  public void setEmail(String _email) {
    this._email = _email;
  }

  // Property: Tipo | Type: String
  public String getTipo() {
    return _tipo;
  }
  public void setTipo(String _tipo) {
    this._tipo = _tipo;
  }

  // Property: Celular | Type: String
  public String getCelular() {
    return _celular;
  }
  public void setCelular(String _celular) {
    this._celular = _celular;
  }

  // Property: Ativo | Type: boolean
  public boolean isAtivo() {
    return _ativo;
  }
  public void setAtivo(boolean _ativo) {
    this._ativo = _ativo;
  }

  // Property: Position | Type: PositionImpl
  public PositionImpl getPosition() {
    return _position;
  }
  public void setPosition(PositionImpl _position) {
    this._position = _position;
  }

  // Property: DefinitionUserSet | Type: Set of class Object
  public Set getDefinitionUserSet() {
    return _definitionUserSet;
  }
  public void setDefinitionUserSet(Set _definitionUserSet) {
    this._definitionUserSet = _definitionUserSet;
  }
  /**
   * When the set is still null, a HashSet is created on the first add, so callers need not call
   * setDefinitionUserSet first; a set supplied through the setter is added to directly.
   */
  public void addToDefinitionUserSet(Object obj) {
    if (null == getDefinitionUserSet()) {
			_definitionUserSet = new HashSet();
		}
    _definitionUserSet.add(obj);
  }

  public boolean equals(Object obj) {
    if (null == obj)
			return false;
    if (!(obj instanceof BaseUserImpl))
			return false;
    else {
      BaseUserImpl mObj = (BaseUserImpl) obj;
      // A null login on either side makes the result false, even when an object is compared with
      // itself.
      if (null == this.getLogin() || null == mObj.getLogin())
				return false;
      else
				return (this.getLogin().equals(mObj.getLogin()));
    }
  }

  public int hashCode() {
    if (Integer.MIN_VALUE == this.hashCode) {
      // Without a login the identity hash is returned and not cached, so a later setLogin still
      // yields a login-based hash.
      if (null == this.getLogin())
				return super.hashCode();
      else {
        // For a UserImpl, the string is "eflow.model.user.impl.UserImpl:" followed by the decimal
        // login hash, and its hash becomes the cached value.
        String hashStr = this.getClass().getName() + ":" + this.getLogin().hashCode();
        this.hashCode = hashStr.hashCode();
      }
    }
    return this.hashCode;
  }

  public String toString() {
		return super.toString();
	}
  
  public String getStatus(){
    return( this.isAtivo() ? "Ativo" : "Inativo" );
  }
  
}
