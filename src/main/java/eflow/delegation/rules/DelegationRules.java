/*
 * Decides whether a user fits a swimlane rule and collects the users who do. A rule, held in the
 * swimlane description, matches in three cases: it is the id of one of the user's roles (only when
 * the swimlane name is null or starts with @role); after any @user. prefix it equals the user's
 * login; or the swimlane is named requester. getListUser loads every user through EflowDelegate
 * and keeps each one that matches any swimlane in the map. verifyRole opens and closes its own
 * delegate on each call.
 */
package eflow.delegation.rules;

import eflow.client.EflowDelegate;
import eflow.model.organisation.Role;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jbpm.model.definition.impl.SwimlaneImpl;

public class DelegationRules {

    /**
     * Map values must be SwimlaneImpl, and the keys are ignored. Returns true at the first
     * swimlane whose name and description match.
     */
    public boolean verify(User user, Map listSwimlane){
        Iterator iter = listSwimlane.values().iterator();
        while (iter.hasNext()) {
            SwimlaneImpl element = (SwimlaneImpl) iter.next();
            if (verify(user, element.getName(), element.getDescription()))
                return true;
        }
        return false;
    }

    public Set getListUser(Map listSwimlane){
        Set listUser = new HashSet();
        EflowDelegate delegate = null;
        try{
            delegate = new EflowDelegate();
            Collection users = delegate.getUser();
            Iterator it = users.iterator();
            while(it.hasNext()){
                User user = (User)it.next();
                if (verify(user, listSwimlane)){
                    listUser.add(user);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally{
            delegate.close();
        }
        return listUser;
    }
    
    /**
     * Wraps one name and rule pair in a one-entry swimlane map keyed by the name, so it takes the
     * same path as the map version.
     */
    public Set getListUser(String nome, String regra){
        Map swimlanes = new HashMap();
        SwimlaneImpl s = new SwimlaneImpl();
        s.setName(nome);
        s.setDescription(regra);
        swimlanes.put(s.getName(), s);
        
        return getListUser(swimlanes);
    }    
    
    public boolean verify(User user, String nome, String regra){
        // A swimlane with no description matches no user, even one named requester.
        if (regra == null)
            return false;
        
        // The checks run in order and the first true wins. Exceptions from the role and user
        // checks are dropped silently so the next check still runs.
        try{
            if (verifyRole(user, nome, regra))
                return true;            
        }catch (Exception e) {
        }         
        
        try{
            if (verifyUser(user, nome, regra))
                return true;
        }catch (Exception e) {
        }        
        
        try{
            if (verifyRequester(user, nome, regra))
                return true;            
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    private boolean verifyRole(User user, String nome, String regra){
        EflowDelegate delegate = null;
        boolean ret = false;
        try{
            delegate = new EflowDelegate();
            Collection roleList = delegate.getRole((UserImpl)user);
            // The role check applies only when the swimlane has no name or a name starting with
            // @role. For example, rule 12 matches a role whose id is 12L.
            if ((nome == null) || (nome.startsWith (RulesID.ROLE)) ){
                // A rule that is not a number, such as @user.abc, throws NumberFormatException
                // here, which is caught quietly and leaves ret false.
                Long roleId = new Long (regra);
                Iterator iter = roleList.iterator();
                while (iter.hasNext()) {
                    Role element = (Role) iter.next();
                    if (element.getId().equals(roleId)){
                        ret = true;
                        break;
                    }
                }                
            }
        }catch (NumberFormatException e) {
        }catch (Exception e) {
            e.printStackTrace();
        }finally{
            delegate.close();
        }
        return ret;
    }    

    private boolean verifyUser(User user, String nome, String regra){
        // Takes the text after the first @user. anywhere in the rule: @user.abc and abc both
        // compare against the login abc.
        String login = RulesID.getValue(RulesID.USER, regra);
        return (user.getLogin().equals(login));
    }        
    
    private boolean verifyRequester (User user, String nome, String regra){
        if (nome != null){
            // A swimlane named exactly requester matches every user, whatever the rule says.
            boolean ret = (nome.equals("requester"));
            if (ret) return true;
        }
        
        try{
            return regra.equals(user.getLogin());
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
