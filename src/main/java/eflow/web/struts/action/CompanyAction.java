/*
 * Struts dispatch handlers that list, create, update, copy and remove companies. Each handler
 * opens an OrganisationService from JbpmServiceFactory, moves data between form beans and model
 * objects with PropertyUtils.copyProperties, and closes the service in its finally block before
 * forwarding. On failure a handler forwards to "error" after storing a message key in the "error"
 * request attribute. A caller whose own company bears the hard-coded name compared in list, update
 * and remove may see and change any company; any other caller is limited to their own company.
 * copy duplicates a company together with its areas, each area's positions, its roles and its
 * process groups, clearing each copied id before saving.
 */
package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.model.definition.ProcessGroup;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.organisation.Area;
import eflow.model.organisation.Company;
import eflow.model.organisation.Position;
import eflow.model.organisation.Role;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.model.user.User;
import eflow.web.struts.form.CompanyForm;
import eflow.web.struts.form.OrganisationForm;
import eflow.web.struts.form.PositionForm;
import eflow.web.struts.form.ProcessGroupForm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jbpm.JbpmServiceFactory;

public class CompanyAction extends DispatchAction {

	/**
	 * Looks up the caller's company by login, and uses its name to choose between every company
	 * and a one-element list holding only the caller's company.
	 */
	public ActionForward list(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception {
		
    	User user = Authentication.getUser(request);
        OrganisationService organisationService = null;
        try {
            organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
            Collection company = new ArrayList();
            CompanyImpl com = (CompanyImpl ) organisationService.findCompanyByUser(user.getLogin());
            if(com.getName().equals("E-Flow"))
            	company = organisationService.getAllCompany();
            else 
            	company.add(organisationService.findCompanyByUser(user.getLogin()));
            
            // Each model object is wrapped in a new OrganisationForm, so the page reads only the
            // properties that OrganisationForm also declares.
            Collection listCompany = new ArrayList();
            for(Iterator it = company.iterator(); it.hasNext();){
            	Company c = (Company )it.next();
            	OrganisationForm cForm = new OrganisationForm();
            	PropertyUtils.copyProperties(cForm, c);
            	listCompany.add(cForm);
            }
            
            request.setAttribute("listCompany", listCompany);
        } catch (Exception e) {
        	e.printStackTrace();
            // The key errorListCompany goes out with the "error" forward; the stack trace is
            // printed first.
            request.setAttribute("error", "errorListCompany");
            return mapping.findForward("error");
        } finally {
        	// Runs on every path, including the early return from the catch block, so the service
        	// is closed before either forward.
        	organisationService.close();
        }

        return mapping.findForward("success");
    }

	/**
	 * Loads nothing; it only forwards, leaving the form as Struts supplied it.
	 */
	public ActionForward prepareCreate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception {

        return mapping.findForward("prepareCreateSuccess");
    }

	public ActionForward prepareUpdate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception {
		
    	// The id is parsed before the try block, so a missing or non-numeric "id" throws
    	// NumberFormatException out of the method instead of reaching the "error" forward.
    	Long companyId = new Long(request.getParameter("id"));
        OrganisationService organisationService = null;
        try {
            organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
            Company company = organisationService.findCompany(companyId);
            CompanyForm companyForm = (CompanyForm) form;
            // Fills the request's CompanyForm from the stored company, so the update page starts
            // from the current values.
            PropertyUtils.copyProperties(companyForm, company);
            } catch (Exception e) {
            request.setAttribute("error", "errorPrepareUpdateCompany");
            
            return mapping.findForward("error");
        } finally {
        	organisationService.close();
        }

        return mapping.findForward("prepareUpdateSuccess");
    }
	/**
	 * Only checks that the company with the given id can be loaded, and discards the result. On
	 * failure it also stores the requested URL under "back" beside the error key.
	 */
	public ActionForward prepareCopy(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception {
		
    	Long companyId = new Long(request.getParameter("id"));
        OrganisationService organisationService = null;
        try {
            organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
            organisationService.findCompany(companyId);            
        } catch (Exception e) {
            request.setAttribute("back", request.getRequestURL());
            request.setAttribute("error", "errorPrepareUpdateCompany");
            
            return mapping.findForward("error");
        } finally {
        	organisationService.close();
        }

        return mapping.findForward("prepareCopySuccess");
    }
	/**
	 * Saves a new company built from the submitted form, with its logo and with the "name"
	 * parameter as its name. It then recreates every area (with its positions), role and process
	 * group of the source company "id" under the new company.
	 */
	public ActionForward copy(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception {
		
    	Long companyId = new Long(request.getParameter("id"));
    	CompanyForm companyFormCopy = null;
        OrganisationService organisationService = null;
        try {
            organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
            CompanyImpl companyCopy = new CompanyImpl();
            companyFormCopy = (CompanyForm) form;
            PropertyUtils.copyProperties(companyCopy, companyFormCopy);
            
            
            companyCopy.setBytes(companyFormCopy.getLogo().getFileData());
	    	companyCopy.setFileName(companyFormCopy.getLogo().getFileName());

            // Set after copyProperties, so the "name" request parameter overrides any name the
            // form carried.
            companyCopy.setName(request.getParameter("name"));
//          Copia os dados Principais da companhia e obtem o ID dela.
            organisationService.createCompany(companyCopy);

            // Read after createCompany, which has to fill in the id of the passed object, since
            // every copied child below is attached to findCompany(companyIdCopy).
            Long companyIdCopy = companyCopy.getId();
//          Obtem os dados das Area da companhia especificada.
            Collection area = organisationService.findAreaByCompany(companyId);
            for(Iterator it = area.iterator();it.hasNext();){
            	Area sourceArea = (Area )it.next();
            	AreaImpl areaImpl = new AreaImpl();
            	// Copying through an OrganisationForm means the new area receives only the
            	// properties the form also has.
            	OrganisationForm oForm = new OrganisationForm();
            	PropertyUtils.copyProperties(oForm, sourceArea);
//              Popula o obj Area com os valores da área retornada pela pesquisa.
            	PropertyUtils.copyProperties(areaImpl, oForm);
            	// Clears the id taken from the source area, so createArea receives an object with
            	// no id.
            	areaImpl.setId(null);
            	// The new company is loaded again for each area rather than once before the loop.
            	areaImpl.setCompany((CompanyImpl )organisationService.findCompany(companyIdCopy));
//    			Salva esta área com os dados da copia da companhia com o Id correspondente.
            	organisationService.createArea(areaImpl);
            	
//  			  Obtem os dados das Posições da Área .
            	Collection position = organisationService.findPositionByArea(oForm.getId());
            	for(Iterator itp = position.iterator();itp.hasNext();){
            		Position pos = (Position )itp.next();
            		PositionImpl posImpl = new PositionImpl();
            		PositionForm pForm = new PositionForm();
            		PropertyUtils.copyProperties(pForm, pos);
//              	Popula o obj Posição com os valores da Posição(PositionForm) retornada pela pesquisa.
            		PropertyUtils.copyProperties(posImpl, pForm);
            		posImpl.setId(null);
            		// Each copied position is attached to the area object that createArea has just
            		// been given.
            		posImpl.setArea(areaImpl);
//    				Salva esta posicao com os dados da copia da area com o Id correspondente.
            		organisationService.createPosition(posImpl);
            	}
            	
            }
            
                        
//          Obtem os dados das Roles da companhia especificada.
            Collection role = organisationService.findRoleByCompany(companyId);
            for(Iterator it2 = role.iterator();it2.hasNext();){
            	Role r = (Role )it2.next();
            	RoleImpl roleImpl = new RoleImpl();
            	
            	OrganisationForm rForm = new OrganisationForm();
            	PropertyUtils.copyProperties(rForm, r);
//              Popula o obj Role com os valores da Role retornada pela pesquisa.
            	PropertyUtils.copyProperties(roleImpl, rForm);
            	// Same pattern as the areas: the id is cleared and the role is moved to the copied
            	// company.
            	roleImpl.setId(null);
            	roleImpl.setCompany((CompanyImpl ) organisationService.findCompany(companyIdCopy));
//    			Salva esta role com os dados da copia da companhia com o Id correspondente.
            	organisationService.createRole(roleImpl);
            }
            
//          Obtem os dados dos Grupos de Processos da companhia especificada.
            Collection group = organisationService.findProcessGroupByCompany(companyId);
            for(Iterator it6 = group.iterator();it6.hasNext();){
            	ProcessGroup gt = (ProcessGroup )it6.next();
            	ProcessGroupImpl g = new ProcessGroupImpl();
            	ProcessGroupForm gForm = new ProcessGroupForm();
            	PropertyUtils.copyProperties(gForm, gt);
//              Popula o obj Grupo de Processo com o valores do Grupo de Processo(ProcessGroupForm) retornada pela pesquisa.
            	PropertyUtils.copyProperties(g, gForm);
            	// The process group's id is cleared and the group is attached to the copied
            	// company before createProcessGroup.
            	g.setId(null);
            	g.setCompany((CompanyImpl )organisationService.findCompany(companyIdCopy));
//    			Salva estes grupos de Processos com o Id correspondente da companhia.
            	organisationService.createProcessGroup(g);
            }
        } catch (Exception e) {
            // Any failure during the copy uses the same key as prepareUpdate and forwards to
            // "error"; this catch prints no stack trace.
            request.setAttribute("error", "errorPrepareUpdateCompany");
            return mapping.findForward("error");
        } finally {
            organisationService.close();
        }

        return mapping.findForward("actionSuccess");
    }

	/**
	 * The user returned by Authentication.getUser is not kept. The logo's bytes and file name are
	 * set before copyProperties, so like-named form properties copied afterwards would replace
	 * them.
	 */
	public ActionForward create(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception {
            Authentication.getUser(request);
            OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
            try {
                CompanyImpl company = new CompanyImpl();
                CompanyForm companyForm = (CompanyForm) form;
                
                company.setBytes(companyForm.getLogo().getFileData());
    	        company.setFileName(companyForm.getLogo().getFileName());
    	        
                PropertyUtils.copyProperties(company, companyForm);
                organisationService.createCompany(company);
            } catch (Exception e) {
            	e.printStackTrace();
                request.setAttribute("error", "errorCreateCompany");
                
                return mapping.findForward("error");
            } finally {
                organisationService.close();
            }
            
            return mapping.findForward("actionSuccess");
    }

    public ActionForward update(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception {
            User user = Authentication.getUser(request);
            OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
            try {
                
            	CompanyImpl company = new CompanyImpl();
                CompanyForm companyForm = (CompanyForm) form;
                CompanyImpl com = (CompanyImpl) organisationService.findCompanyByUser(user.getLogin());
                // Example: a caller whose company has id 5 and the other name submits form id 7.
                // Both tests are true, so a SecurityException leads to the "error" forward with
                // errorUpdateCompany.
                if (!com.getName().equals("E-Flow") && !com.getId().equals(companyForm.getId()))
                    throw new SecurityException();
                
                company.setBytes(companyForm.getLogo().getFileData());
    	        company.setFileName(companyForm.getLogo().getFileName());
                // With an upload of size 0, the fresh object holding the empty logo is replaced by
                // the stored company. The form properties are then copied onto the stored company,
                // so its saved logo is kept. With a non-empty upload, a new object carries the new
                // logo plus the form properties.
                if (companyForm.getLogo().getFileSize() == 0)
                    company = (CompanyImpl) organisationService.findCompany(companyForm.getId());

    	        PropertyUtils.copyProperties(company, companyForm);
                organisationService.updateCompany(company);
            } catch (Exception e) {
            	e.printStackTrace();
                request.setAttribute("error", "errorUpdateCompany");
                
                return mapping.findForward("error");
            } finally {
                organisationService.close();
            }
            
            return mapping.findForward("actionSuccess");
    }

    public ActionForward remove(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception {
            User user = Authentication.getUser(request);
            OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
            try {
                CompanyImpl company = new CompanyImpl();
                // Parsed inside the try block, so a bad "id" ends at the "error" forward. The
                // object passed to removeCompany has only its id set.
                company.setId(new Long(request.getParameter("id")));
                // as in list: a user of another company than E-Flow has their own company alone
                CompanyImpl com = (CompanyImpl) organisationService.findCompanyByUser(user.getLogin());
                if (!com.getName().equals("E-Flow") && !com.getId().equals(company.getId()))
                    throw new SecurityException();
                organisationService.removeCompany(company);
            } catch (Exception e) {
            	e.printStackTrace();
                request.setAttribute("error", "errorRemoveCompany");
                
                return mapping.findForward("error");
            } finally {
                organisationService.close();
            }
            
            return mapping.findForward("actionSuccess");
    }
}
