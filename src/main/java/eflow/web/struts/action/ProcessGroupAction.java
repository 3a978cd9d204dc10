/*
 * Struts dispatch handlers for process groups, which belong to a company: listing the logged-in
 * user's groups, filtering by company, and create, update and remove. Most handlers open an
 * OrganisationService from JbpmServiceFactory, copy properties between ProcessGroupForm and
 * ProcessGroupImpl with PropertyUtils, and close the service in finally. list puts its results in
 * the request, while filter stores them in the session under the same "listProcessGroup" name. On
 * failure, handlers set "error" and usually "back" request attributes before forwarding.
 */
package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.organisation.Company;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.user.impl.UserImpl;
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

public class ProcessGroupAction extends DispatchAction
{
    public ProcessGroupAction()
    {
        super();
    }

    public ActionForward list(ActionMapping mapping,
                              ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response)
    throws Exception
    {
        // The result is cast to UserImpl; its login is what locates the company whose groups are
        // listed.
        UserImpl user = (UserImpl)Authentication.getUser(request);

        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();

        try
        {
            Company company = organisationService.findCompanyByUser(user.getLogin());
            // Only groups of the user's own company are listed. A user with no company fails here
            // and ends at the error page.
            Collection group = organisationService.findProcessGroupByCompany(company.getId());
            Collection list = new ArrayList();

            Iterator it = group.iterator();
            while(it.hasNext())
            {
                ProcessGroupImpl processGroup = (ProcessGroupImpl)it.next();
                ProcessGroupForm oForm = new ProcessGroupForm();
                PropertyUtils.copyProperties(oForm, processGroup);
                list.add(oForm);
            }
            OrganisationAction.searchForm(request);
            request.setAttribute("listProcessGroup", list);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorListProGroup");
            request.setAttribute("back", "portal.do?method=parameter");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("success");
    }

    public ActionForward prepareCreate(ActionMapping mapping,
                                       ActionForm form,
                                       HttpServletRequest request,
                                       HttpServletResponse response)
    throws Exception
    {
        return mapping.findForward("prepareCreateSuccess");
    }

    public ActionForward prepareUpdate(ActionMapping mapping,
                                       ActionForm form,
                                       HttpServletRequest request,
                                       HttpServletResponse response)
    throws Exception
    {
        OrganisationService organisationService = null;
        // Parsed before the try block, so a missing or non-numeric id throws NumberFormatException
        // out of the method.
        Long groupId = new Long(request.getParameter("id"));

        try
        {
            organisationService =
                    JbpmServiceFactory.getInstance().openOrganisationService();
            ProcessGroupImpl group = organisationService.findProcessGroup(groupId);
            ProcessGroupForm pForm = (ProcessGroupForm)form;
            PropertyUtils.copyProperties(pForm, group);
            // A group without a company throws on getCompany().getId(); the exception is swallowed
            // and idCompany keeps the copied value.
            try { pForm.setIdCompany(group.getCompany().getId()); }
            catch (Exception e) { }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorPrepareProGroup");
            request.setAttribute("back", "processGroup.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("prepareUpdateSuccess");
    }

    public ActionForward create(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response)
    throws Exception
    {
        Authentication.getUser(request);

        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();
        try
        {
            ProcessGroupImpl group = new ProcessGroupImpl();
            ProcessGroupForm pForm = (ProcessGroupForm)form;
            PropertyUtils.copyProperties(group, pForm);

            // The company is loaded by idCompany and attached before createProcessGroup persists
            // the group.
            group.setCompany((CompanyImpl)organisationService.findCompany(pForm.getIdCompany()));
            organisationService.createProcessGroup(group);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorCreateProGroup");
            request.setAttribute("back", "processGroup.do?method=list");
            return mapping.findForward("actionSuccess");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("actionSuccess");
    }

    public ActionForward update(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response)
    throws Exception
    {
        Authentication.getUser(request);

        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();
        try
        {
            ProcessGroupForm pForm = (ProcessGroupForm)form;
            // A new object is filled from the form rather than loaded first, so the update writes
            // the form's values as they are.
            ProcessGroupImpl group = new ProcessGroupImpl();
            PropertyUtils.copyProperties(group, pForm);

            // -1 means no company was chosen; then no company object is attached here. For
            // example, idCompany 4 attaches a CompanyImpl with id 4 and no other fields set.
            if(pForm.getIdCompany().longValue() != -1)
            {
                CompanyImpl company = new CompanyImpl();
                company.setId(pForm.getIdCompany());
                group.setCompany(company);
            }
            organisationService.updateProcessGroup(group);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorUpdateProGroup");
            request.setAttribute("back", "processGroup.do?method=list");
            return mapping.findForward("actionSuccess");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("actionSuccess");
    }

    public ActionForward remove(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response)
    throws Exception
    {
        Authentication.getUser(request);

        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();
        try
        {
            ProcessGroupImpl group = new ProcessGroupImpl();
            group.setId(new Long(request.getParameter("id")));
            // Only the id is set on the group passed to removeGroup, taken from the "id" request
            // parameter.
            organisationService.removeGroup(group);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorRemoveProGroup");
            request.setAttribute("back", "processGroup.do?method=list");
            return mapping.findForward("actionSuccess");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("actionSuccess");
    }

    public ActionForward filter(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response)
    throws Exception
    {
        Authentication.getUser(request);

        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();
        try
        {
            Collection groups = null;

            // Unlike the position filter, the company comes only from the request parameter. A
            // missing or unparseable value leaves -1, which selects every group. For example, "12"
            // gives the groups of company 12, and no parameter gives getAllProcessGroup().
            String strCompany = request.getParameter("idCompany");
            Long idCompany = new Long(-1);
            try { idCompany = new Long(strCompany); }
            catch (Exception e){ }

            if(idCompany.longValue() != -1)
            {
                try
                {
                    // Lookup failures are swallowed and leave groups null.
                    groups = organisationService.findProcessGroupByCompany(idCompany);
                }
                catch (Exception e){ }
            }
            else
            {
                groups = organisationService.getAllProcessGroup();
            }

            Collection listGroup = new ArrayList();
            Iterator it = groups.iterator();
            while(it.hasNext())
            {
                ProcessGroupImpl g = (ProcessGroupImpl)it.next();
                ProcessGroupForm gform = new ProcessGroupForm();
                PropertyUtils.copyProperties(gform, g);
                listGroup.add(gform);
            }
            // Stored in the session, so the filtered list stays available to later requests until
            // it is replaced.
            request.getSession().setAttribute("listProcessGroup", listGroup);
            OrganisationAction.searchForm(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorFilterProGroup");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("success");
    }
}
