/*
 * Logs a user in and switches the interface language. login takes a user already in the "user"
 * request attribute, or else an active user found by login and password. It stores the user
 * through Authentication and builds a LoginHeaderForm in the session with the user's name,
 * company, position and area. It then forwards to a page chosen by the digits of the user's type.
 * changeLanguage sets the session's Struts locale for one of two supported languages.
 */
package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.UserService;
import eflow.model.organisation.Company;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.user.User;
import eflow.model.user.impl.UserImpl;
import eflow.web.struts.form.LoginForm;
import eflow.web.struts.form.LoginHeaderForm;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jbpm.JbpmServiceFactory;

public class LoginAction extends DispatchAction {

	
	public ActionForward login(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception {
		
		UserService userService = JbpmServiceFactory.getInstance().openUserService();
		OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
		String tipo = "";
        try {
        	User user = null;
        	// When an earlier step has put a User in the "user" request attribute, the password
        	// and active-flag checks are skipped.
        	user = (User)request.getAttribute("user");

        	if (user == null) {
        		String login = request.getParameter("user");
				String password = request.getParameter("password");
				user = userService.findUserByLoginPassword(login, password);
	            // An unknown user or an inactive one throws a plain Exception, which the outer
	            // catch turns into the "login" forward with the errors.login key.
	            if (user == null) {
	                throw new Exception();
	            }
	            if (!user.isAtivo()) {
	                throw new Exception();
	            }
        	}
            
            Authentication.setUser(user, request);
            
            LoginHeaderForm loginForm = new LoginHeaderForm();
                tipo = user.getTipo();
//              Define o nome do usuário no cabeçalho guardado na sessão
	    		try {
	    			
	    			loginForm.setName(user.getName());
	    		} catch (Exception e) {}
	    		
	    	try {
	            Company company = organisationService.findCompanyByUser(user.getLogin());
	            loginForm.setCompany(company.getName());
	            // Stored as a String; OrganisationAction.searchForm reads it back as the default
	            // company choice.
	            request.getSession().setAttribute("idCompany", company.getId().toString());
	            
	        } catch (Exception e) {
	        	
	        }
	    		
	        try{  
	        	PositionImpl position = ((UserImpl)user).getPosition();
	        	loginForm.setPosition(position.getName());
	        	loginForm.setArea(position.getArea().getName());
	        }catch (Exception e) {}

	    	request.getSession().setAttribute("loginheaderform", loginForm);
	    	
        } catch(Exception e) {
        	e.printStackTrace();
            request.setAttribute("mensagem", "errors.login");
            return mapping.findForward("login");
        }finally{
        	// Closing is wrapped in its own try block, so a failing close cannot replace the
        	// forward already chosen.
        	try {
        		userService.close();
	    		organisationService.close();
	    	} catch (Exception e) {
	    		
	    	}
        }

        // Digits are tested by substring in the order 2, 1, 3, 4, 5, so the first one found wins.
        // Example: type "12" contains "2" and goes to operation, while "31" has no "2" but has "1"
        // and goes to management. A type with none of these digits stays on operation.
        String pagina = "operation";

    	if (tipo.indexOf("2")!=-1)
        	pagina = "operation";
        else
        	if (tipo.indexOf("1")!=-1)
        		pagina = "management";
        	else
        		if (tipo.indexOf("3")!=-1)
        			pagina = "auditor";
				else
					if (tipo.indexOf("4")!=-1)
	        			pagina = "parameter";
					else
						if (tipo.indexOf("5")!=-1)
		        			pagina = "forms";        		
        		
		return mapping.findForward(pagina);
	}
	
	/**
	 * Only "en_US" and "pt_BR" change the locale. Any other value leaves the session locale as it
	 * was and still forwards to success.
	 */
	public ActionForward changeLanguage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		
		LoginForm loginForm = (LoginForm) form;
		
		if (loginForm.getLanguage().equals("en_US")){
			request.setAttribute("language", "en_US");
			request.getSession().setAttribute(Globals.LOCALE_KEY, Locale.US);
		}
		
		if (loginForm.getLanguage().equals("pt_BR")){
			request.setAttribute("language", "pt_BR");
			request.getSession().setAttribute(Globals.LOCALE_KEY,new Locale("pt", "BR"));
		}
		
		return mapping.findForward("success");
	}
}
