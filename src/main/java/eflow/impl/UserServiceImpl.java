/*
 * Manages users through the injected persistence session: lookups by login and password, by login
 * key, or by position, area or company, plus create, update and remove, each write in its own
 * transaction. Plain queries use the base session, while the area and company searches need it to
 * be an EflowPersistenceSession.
 */
package eflow.impl;

import eflow.UserService;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;
import eflow.persistence.EflowPersistenceSession;

import java.util.List;
import java.util.Set;

import org.jbpm.impl.AbstractService;
import org.jbpm.impl.ServiceFactory;
import org.jbpm.persistence.PersistenceSession;

public class UserServiceImpl extends AbstractService implements UserService{
	  
	public UserServiceImpl(PersistenceSession persistenceSession, 
            ServiceFactory serviceFactory) {
	    super(persistenceSession, serviceFactory);
	  }
	  /**get all users*/
  public List getAllUsers(){
    List allUsers = persistenceSession.findAllUsers();
    return allUsers;
  }
  
  public User findUserByLoginPassword(String login, String password){
    return persistenceSession.findUserByLoginPassword(login, password);
  }
  
	public User findUserByLogin(String login){
		// The login itself is the key loaded from UserImpl.
		return (User) persistenceSession.load(UserImpl.class,login);
	}
  
  public void createUser(User user){
    persistenceSession.beginTransaction();
    // Uses save, whereas updateUser goes through saveOrUpdate.
    persistenceSession.save(user);
    persistenceSession.commitTransaction();
  }

  public Set findUserByPosition(Long id){
    PositionImpl position = (PositionImpl)persistenceSession.load(PositionImpl.class,id);
     
    // Returns whatever user set the loaded position holds.
    return position.getUserSet();
  }

  /**
   * Shared by updateUser; like remove, it opens and commits a transaction around the one call.
   */
  private void update(Object obj){
    persistenceSession.beginTransaction();
    persistenceSession.saveOrUpdate(obj);
    persistenceSession.commitTransaction();    
  }
  public void updateUser(User obj){
	  update(obj);
  }
  
  private void remove(Object obj) {
    persistenceSession.beginTransaction();
    persistenceSession.delete(obj);
    persistenceSession.commitTransaction();
  }
  public void removeUser(User obj) {
		remove(obj);
  }
  	public List findUserByArea(Long idArea){
  		return ((EflowPersistenceSession) persistenceSession).findUserByArea(idArea);
  	}
  
  	public List findUserByCompany(Long idCompany) {
  		return ((EflowPersistenceSession) persistenceSession).findUserByCompany(idCompany);
  	}
  
}
