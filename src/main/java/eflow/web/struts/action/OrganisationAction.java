/*
 * Builds cascading company, area and position select lists for a search form. Each choice is
 * remembered in the session as idCompany, idArea or idPosition, so it survives later requests that
 * omit it. A new company choice clears the area and position below it, and a new area choice
 * clears the position. filter runs this and forwards to the mapping named by "redirect", or to
 * "success" when none is given.
 */
package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.model.organisation.Area;
import eflow.model.organisation.Position;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.user.impl.UserImpl;
import eflow.web.struts.form.AreaForm;
import eflow.web.struts.form.PositionForm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jbpm.JbpmServiceFactory;

public class OrganisationAction extends DispatchAction {
	
	/**
	 * Static and dependent only on the request, so it can run without an action instance. All
	 * failures are printed or swallowed, never thrown.
	 */
	public static void searchForm(HttpServletRequest request){
        OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
        try {
        	UserImpl user = (UserImpl)Authentication.getUser(request);
        	// isCompany becomes false when the chosen company differs from the one in the session.
        	// isPosition becomes false when a company or an area is newly chosen.
        	boolean isCompany = true;
        	boolean isArea = true;
        	boolean isPosition = true;
                organisationService.getAllCompany();
        	List listArea = new ArrayList();
        	// buscando companhia
        	Collection listCompany = new ArrayList();
            CompanyImpl com = (CompanyImpl ) organisationService.findCompanyByUser(user.getLogin());
            if(com.getName().equals("E-Flow"))
            	listCompany = organisationService.getAllCompany();
            else
            	listCompany.add(com);
                
            request.setAttribute("listCompany", listCompany);
//        	 caso o primeiro select esteja no default 
            //ou seja a opção "SELECIONE",irá buscar o id na sessão
            String str = request.getParameter("idCompany");
            // a user of another company than E-Flow keeps to their own company
            if(str!=null && !str.equals("") && !str.equals("-1") && (com.getName().equals("E-Flow") || str.equals(com.getId().toString()))){
            	if(!str.equals(request.getSession().getAttribute("idCompany")))
            		isCompany = false;
            	request.getSession().setAttribute("idCompany", str);
            	request.getSession().removeAttribute("idArea");
            	request.getSession().removeAttribute("idPosition");
            	request.setAttribute("listPosition", new ArrayList());
            	isPosition = false;
            }
            else{
            	str = (String)request.getSession().getAttribute("idCompany");
            }
        	
        	// buscando area
        	Long idCompany = new Long(-1L);
        	try{
            	// With no company in either the parameter or the session, str is null and new Long
            	// throws. The catch block then leaves listArea empty.
            	idCompany = new Long(str);
	            Collection area = organisationService.findAreaByCompany(idCompany);
	            for (Iterator it2 = area.iterator(); it2.hasNext();) {
	                Area companyArea = (Area) it2.next();
	                AreaForm aform = new AreaForm();
	                PropertyUtils.copyProperties(aform, companyArea);
                        
	            	// An area with a parent is shown under the path-like name parent->child, for
	            	// example "Sales->North".
	            	if (aform.getId_pai()!=null){
                                Area aPai = organisationService.findArea(aform.getId_pai());
                                aform.setNome_pai(aPai.getName());
                                aform.setName(aPai.getName()+"->"+aform.getName());				            		
                        }else
                            aform.setNome_pai("");
                        
	                listArea.add(aform);
	                // Sorted after each add, so the final list is in AreaForm's natural order.
	                Collections.sort(listArea);
	              }
            }catch (Exception e) {
				e.printStackTrace();
			}

            
            
            request.setAttribute("listaArea", listArea);

        	Collection listPosition = new ArrayList();
        	// buscando posição
        	String strArea = request.getParameter("idArea");
            if((strArea!=null && !strArea.equals("") && !strArea.equals("-1"))){
            	request.getSession().setAttribute("idArea", strArea);
            	request.getSession().removeAttribute("idPosition");
            	isPosition = false;            	
            }
            else{
            	strArea = (String)request.getSession().getAttribute("idArea");
            }
            // After a company change the area is forced to "-1", so positions are not listed for
            // an area id that belonged to the previous company.
            if(!isCompany) strArea = "-1";
            
            Long idArea = new Long(-1L);
            // A missing or non-numeric area id is swallowed silently, leaving listPosition empty.
            try {
	            idArea = new Long(strArea);
	            Collection positions = organisationService.findPositionByArea(idArea);
	            for (Iterator itPositions  = positions.iterator(); itPositions.hasNext();) {
	                Position p = (Position) itPositions.next();
	                PositionForm pform = new PositionForm();
	                PropertyUtils.copyProperties(pform, p);
	                listPosition.add(pform);
	              }
	        }
	        catch (Exception e) {
			}
            request.setAttribute("listPosition", listPosition);
            // Only when neither the company nor the area changed is an idPosition parameter saved
            // to the session; otherwise the session keeps no position.
            if(isPosition){
            	String strPosition = request.getParameter("idPosition");
                if((strPosition!=null && !strPosition.equals("") && !strPosition.equals("-1")))
                	request.getSession().setAttribute("idPosition", strPosition);
	            else
	            	strPosition = (String)request.getSession().getAttribute("idPosition");
                         
            }

        } catch (Exception e) {
                e.printStackTrace();
        }finally{
                organisationService.close();
        }

	}
	
	  public ActionForward filter(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) 
	  throws Exception {
	      Authentication.getUser(request);
	      searchForm(request);
	      // A non-empty "redirect" parameter is used directly as the forward name.
	      String redirect = request.getParameter("redirect");
	      if(redirect!=null && !redirect.equals("")){
	      	return mapping.findForward(redirect);
	      }

	      return mapping.findForward("success");
	      
	  }
}
