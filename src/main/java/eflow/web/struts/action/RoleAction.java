/*
 * Handles role administration requests through a Struts DispatchAction, which sends each request
 * to one handler chosen by its method parameter, as back links such as role.do?method=list show.
 * Each handler opens an OrganisationService from the jBPM service factory and closes it in a
 * finally block, so the service lives for one request only. Reads turn stored Role objects into
 * form beans with PropertyUtils for the views. Writes copy the RoleForm onto a RoleImpl and hand
 * it to the service. Failures set the error and back request attributes, which name a message key
 * and the page to return to.
 */
package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.model.organisation.Company;
import eflow.model.organisation.Role;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.model.user.impl.UserImpl;
import eflow.web.struts.form.OrganisationForm;
import eflow.web.struts.form.RoleForm;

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

public class RoleAction extends DispatchAction {

    /**
     * Shows the roles of the logged-in user's company as OrganisationForm beans sorted with
     * RoleForm.ORDER_TITULO. It also adds the search lists that OrganisationAction.searchForm
     * builds.
     */
    public ActionForward list(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        UserImpl user = (UserImpl) Authentication.getUser(request);
        OrganisationService organisationService =
            JbpmServiceFactory.getInstance().openOrganisationService();

        try {
            // The roles listed are those of the company found from the user's login, not from any
            // request parameter.
            Company company =
                organisationService.findCompanyByUser(user.getLogin());
            Collection role =
                organisationService.findRoleByCompany(company.getId());

            List lista = new ArrayList();
            for (Iterator it = role.iterator(); it.hasNext();) {
                Role r = (Role) it.next();
                // Each Role is copied into a new bean, so the view receives form objects and never
                // the stored roles; copyProperties matches properties by name.
                OrganisationForm oForm = new OrganisationForm();
                PropertyUtils.copyProperties(oForm, r);
                lista.add(oForm);
            }

            Collections.sort(lista, RoleForm.ORDER_TITULO);

            // The list goes into the request, unlike filter, which stores its result in the
            // session under the same name.
            request.setAttribute("listRole", lista);
            OrganisationAction.searchForm(request);
        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("error", "errorListRole");
            request.setAttribute("back", "portal.do?method=parameter");
            return mapping.findForward("error");
        } finally {
            organisationService.close();
        }

        return mapping.findForward("success");
    }

    /**
     * Only forwards to the create page and leaves the form bean untouched.
     */
    public ActionForward prepareCreate(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        return mapping.findForward("prepareCreateSuccess");
    }

    public ActionForward prepareUpdate(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        // The id parameter must be a decimal number; a missing or non-numeric id throws here,
        // before the try, so the exception leaves the method instead of reaching the error
        // forward.
        Long roleId = new Long(request.getParameter("id"));
        OrganisationService organisationService = null;

        try {
            organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();
            Role role = organisationService.findRole(roleId);
            RoleForm roleForm = (RoleForm) form;
            // Filling the injected RoleForm in place is what makes the stored values appear on the
            // edit page.
            PropertyUtils.copyProperties(roleForm, role);
        } catch (Exception e) {
            request.setAttribute("error", "errorPrepareRole");
            request.setAttribute("back", "role.do?method=list");
            return mapping.findForward("error");
        } finally {
            organisationService.close();
        }
        return mapping.findForward("prepareUpdateSuccess");
    }

    public ActionForward create(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        Authentication.getUser(request);
        OrganisationService organisationService =
            JbpmServiceFactory.getInstance().openOrganisationService();
        // idCompany is parsed outside the try, so a bad value propagates as an exception rather
        // than setting the error attributes.
        Long idCompany =
            new Long(request.getParameter("idCompany"));

        try {
            RoleImpl role = new RoleImpl();
            RoleForm roleForm = (RoleForm) form;
            // Setting idCompany on the form before the copy makes the request parameter win over
            // any company id posted with the form.
            roleForm.setIdCompany(idCompany);
            PropertyUtils.copyProperties(role, roleForm);
            // The company is looked up again by that id and attached as a CompanyImpl, the
            // concrete type the role's setter takes.
            role.setCompany(
                (CompanyImpl) organisationService.findCompany(
                    roleForm.getIdCompany()));
            organisationService.createRole(role);
        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("error", "errorCreateRole");
            request.setAttribute("back", "role.do?method=prepareCreate");

            return mapping.findForward("actionSuccess");
        } finally {
            organisationService.close();
        }
        return mapping.findForward("actionSuccess");
    }

    public ActionForward update(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        Authentication.getUser(request);
        OrganisationService organisationService =
            JbpmServiceFactory.getInstance().openOrganisationService();

        try {
            RoleForm roleForm = (RoleForm) form;
            // The stored role is loaded first and the form is copied over it, so any property the
            // form does not have keeps its stored value.
            RoleImpl role =
                (RoleImpl) organisationService.findRole(roleForm.getId());
            PropertyUtils.copyProperties(role, roleForm);
            organisationService.updateRole(role);
        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("error", "errorUpdateRole");
            request.setAttribute("back", "role.do?method=list");
            return mapping.findForward("actionSuccess");
        } finally {
            organisationService.close();
        }

        return mapping.findForward("actionSuccess");
    }

    public ActionForward remove(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        Authentication.getUser(request);
        OrganisationService organisationService =
            JbpmServiceFactory.getInstance().openOrganisationService();

        try {
            // Only the id is set on the role handed to removeRole.
            RoleImpl role = new RoleImpl();
            role.setId(new Long(request.getParameter("id")));
            organisationService.removeRole(role);
        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("error", "errorRemoveRole");
            request.setAttribute("back", "role.do?method=list");
            return mapping.findForward("actionSuccess");
        } finally {
            organisationService.close();
        }

        return mapping.findForward("actionSuccess");
    }

    /**
     * Lists roles for the idCompany request parameter, or all roles when that parameter is missing
     * or not a number.
     */
    public ActionForward filter(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        Authentication.getUser(request);
        OrganisationService organisationService =
            JbpmServiceFactory.getInstance().openOrganisationService();

        try {
            Collection roles = null;
            String strCompany = request.getParameter("idCompany");
            // -1 means no company filter, and the inner catch leaves it in place when parsing
            // fails. For example, idCompany=abc stays -1 and leads to getAllRole, while
            // idCompany=7 leads to findRoleByCompany(7).
            Long idCompany = new Long(-1);
            try {
                idCompany = new Long(strCompany);
            } catch (Exception e) {
                /*nothing*/
            }

            if (idCompany.longValue() != -1) {
                try {
                    roles = organisationService.findRoleByCompany(idCompany);
                    // The chosen company id is put back in the request as a Long so the view can
                    // show the active filter.
                    request.setAttribute(
                        "idCompany",
                        new Long(request.getParameter("idCompany")));
                } catch (Exception e) {
                    /*nothing*/
                }
            } else {
                roles = organisationService.getAllRole();
            }

            Collection listRole = new ArrayList();
            for (Iterator it = roles.iterator(); it.hasNext();) {
                Role r = (Role) it.next();
                RoleForm rform = new RoleForm();
                PropertyUtils.copyProperties(rform, r);
                listRole.add(rform);
            }
            // Stored in the session, so the list stays available to later requests until it is
            // replaced.
            request.getSession().setAttribute("listRole", listRole);
            OrganisationAction.searchForm(request);
        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("error", "errorFilterRole");
            request.setAttribute("back", "role.do?method=list");
            return mapping.findForward("error");
        } finally {
            organisationService.close();
        }

        return mapping.findForward("success");
    }

}
