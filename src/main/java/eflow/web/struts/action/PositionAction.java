/*
 * Struts dispatch handlers for positions: listing, filtering by area or company, create, update
 * and remove, and linking roles to a position. Most handlers open an OrganisationService from
 * JbpmServiceFactory, copy bean properties between forms and model objects with PropertyUtils, and
 * close the service in a finally block. Two session attributes carry state between requests:
 * "positionForm" holds the position being edited, and "idNewPosition" holds the id of a position
 * just created. addRole and removeRole read "positionForm" from the session, so a handler that
 * stores it must run first. On failure, handlers put "error" and "back" into the request and
 * forward to "error".
 */
package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.model.organisation.Position;
import eflow.model.organisation.Role;
import eflow.model.organisation.impl.AreaImpl;
import eflow.model.organisation.impl.PositionImpl;
import eflow.model.organisation.impl.RoleImpl;
import eflow.web.struts.form.AssignRolePositionForm;
import eflow.web.struts.form.OrganisationForm;
import eflow.web.struts.form.PositionForm;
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

public class PositionAction extends DispatchAction
{
    public PositionAction()
    {
        super();
    }

    public ActionForward list(ActionMapping mapping,
                              ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response)
    throws Exception
    {
        // Called only for its effect; the returned user is not kept.
        Authentication.getUser(request);

        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();

        Collection all = new ArrayList();

        List list = new ArrayList();
        Iterator it = all.iterator();
        while(it.hasNext())
        {
            Position position = (Position)it.next();
            OrganisationForm oForm = new OrganisationForm();
            PropertyUtils.copyProperties(oForm, position);
            list.add(oForm);
        }
        Collections.sort(list, PositionForm.ORDER_TITULO);
        // Stored in the session rather than the request, so the list stays available to later
        // requests until filter replaces it.
        request.getSession().setAttribute("listPosition", list);
        OrganisationAction.searchForm(request);
        organisationService.close();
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
        // Parsed outside the try block, so a missing or non-numeric id throws
        // NumberFormatException to Struts instead of reaching the "error" forward.
        Long positionId = new Long(request.getParameter("id"));
        OrganisationService organisationService = null;
        try
        {
            organisationService =
                    JbpmServiceFactory.getInstance().openOrganisationService();
            PositionImpl position = (PositionImpl)organisationService.findPosition(positionId);
            PositionForm positionForm = (PositionForm)form;
            PropertyUtils.copyProperties(positionForm, position);
            // A position with no area makes getArea() null; the exception is swallowed and idArea
            // keeps whatever copyProperties left in the form.
            try { positionForm.setIdArea(position.getArea().getId()); }
            catch (Exception e) { }
        }
        catch (Exception e)
        {
            request.setAttribute("error", "errorPreparePosition");
            request.setAttribute("back", "position.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("prepareUpdateSuccess");
    }

    /**
     * Builds the two role lists for the assignment page: roles already on the position and every
     * role of the position's company. addRole and removeRole also call it after they change the
     * position.
     */
    public ActionForward prepareAssignRole(ActionMapping mapping,
                                           ActionForm form,
                                           HttpServletRequest request,
                                           HttpServletResponse response)
    throws Exception
    {
        PositionForm positionForm = null;
        try
        {
            // Succeeds when the request bound a PositionForm, which is then saved for later
            // requests. When called from addRole or removeRole, the form may not be a
            // PositionForm; if the cast fails, the catch falls back to the form saved earlier in
            // the session.
            positionForm = (PositionForm)form;
            request.getSession().setAttribute("positionForm", positionForm);
            // Clears the id of a just-created position, so a later addRole uses the id in the
            // saved form rather than that older position.
            request.getSession().removeAttribute("idNewPosition");
        }
        catch (Exception e)
        {
            positionForm = (PositionForm)request.getSession().getAttribute("positionForm");
        }
        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();

        try
        {
            // Roles currently linked to the position, copied into RoleForm beans for the page.
            Collection role = organisationService.findRoleByPosition(positionForm.getId());
            Collection listRole = new ArrayList();
            Iterator roleIt = role.iterator();
            while(roleIt.hasNext())
            {
                Role item = (Role)roleIt.next();
                RoleForm af = new RoleForm();
                PropertyUtils.copyProperties(af, item);
                listRole.add(af);
            }
            request.setAttribute("listRoleByPosition", listRole);

            // Candidate roles come from the company on the form, not from the position's area, and
            // are sorted by the RoleForm.ORDER_TITULO comparator.
            Collection allRole = organisationService.findRoleByCompany(positionForm.getIdCompany());
            List listAllRole = new ArrayList();
            Iterator allRoleIt = allRole.iterator();
            while(allRoleIt.hasNext())
            {
                Role item = (Role)allRoleIt.next();
                RoleForm af = new RoleForm();
                PropertyUtils.copyProperties(af, item);
                listAllRole.add(af);
            }
            Collections.sort(listAllRole, RoleForm.ORDER_TITULO);
            request.setAttribute("listRole", listAllRole);
        }
        catch (Exception e)
        {
            request.setAttribute("error", "errorPreparePosition");
            request.setAttribute("back", "position.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("prepareAssignRoleSuccess");
    }

    /**
     * Variant for a position that was just created. It stores the form in the session for addRole
     * and sends an empty assigned-role list, because the new position has no roles yet.
     */
    public ActionForward prepareNewAssignRole(ActionMapping mapping,
                                              ActionForm form,
                                              HttpServletRequest request,
                                              HttpServletResponse response)
    throws Exception
    {
        PositionForm positionForm = (PositionForm)form;
        request.getSession().setAttribute("positionForm", positionForm);
        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();
        try
        {
            // Set before the lookup, so the page always finds this attribute when the company
            // lookup succeeds.
            request.setAttribute("listRoleByPosition", new ArrayList());
            Collection allRole = organisationService.findRoleByCompany(positionForm.getIdCompany());
            Collection listAllRole = new ArrayList();
            Iterator allRoleIt = allRole.iterator();
            while(allRoleIt.hasNext())
            {
                Role item = (Role)allRoleIt.next();
                RoleForm af = new RoleForm();
                PropertyUtils.copyProperties(af, item);
                listAllRole.add(af);
            }
            request.setAttribute("listRole", listAllRole);
        }
        catch (Exception e)
        {
            request.setAttribute("error", "errorNewRolePosition");
            request.setAttribute("back", "position.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("prepareAssignRoleSuccess");
    }

    /**
     * Copies the form into a new PositionImpl, attaches the area found by idArea, and persists it.
     * It then forwards to "newAssignRole" so roles can be linked straight away.
     */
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
            PositionImpl position = new PositionImpl();
            PositionForm positionForm = (PositionForm)form;
            PropertyUtils.copyProperties(position, positionForm);
            position.setArea((AreaImpl)organisationService.findArea(positionForm.getIdArea()));
            organisationService.createPosition(position);
            // The id is read after createPosition and written back to the form and to the session.
            // addRole then reads "idNewPosition", so roles go to the new record even if the saved
            // form still holds no id.
            positionForm.setId(position.getId());
            request.getSession().setAttribute("idNewPosition", position.getId());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorCreatePosition");
            request.setAttribute("back", "position.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("newAssignRole");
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
            // This instance is replaced below by the stored position. The form values are copied
            // onto the loaded object rather than onto a fresh one.
            PositionImpl position = new PositionImpl();
            PositionForm positionForm = null;
            try
            {
                // Same fallback as prepareAssignRole: if the bound form cannot be cast to
                // PositionForm, the one saved in the session is used.
                positionForm = (PositionForm)form;
                request.getSession().setAttribute("positionForm", positionForm);
            }
            catch (Exception e)
            {
                positionForm = (PositionForm)request.getSession().getAttribute("positionForm");
            }

            position = (PositionImpl)organisationService.findPosition(positionForm.getId());
            PropertyUtils.copyProperties(position, positionForm);
            // The area is looked up again from idArea, so changing the area in the form moves the
            // position.
            position.setArea((AreaImpl)organisationService.findArea(positionForm.getIdArea()));

            organisationService.updatePosition(position);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorUpdatePosition");
            request.setAttribute("back", "position.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        // Forwards to the role assignment step after every successful update.
        return mapping.findForward("assignRole");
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
            // Only the id is set; removePosition receives a bare object identified by the "id"
            // parameter.
            PositionImpl position = new PositionImpl();
            // Parsed inside the try block here, so a bad id leads to the "errorRemovePosition"
            // page rather than an exception.
            position.setId(new Long(request.getParameter("id")));
            organisationService.removePosition(position);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorRemovePosition");
            request.setAttribute("back", "position.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("actionSuccess");
    }

    /**
     * Links the role chosen in an AssignRolePositionForm to the position held in the session, then
     * rebuilds the assignment page. prepareAssignRole or prepareNewAssignRole must have saved
     * "positionForm" first.
     */
    public ActionForward addRole(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
    throws Exception
    {
        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();
        try
        {
            PositionForm positionForm = (PositionForm)request.getSession().getAttribute("positionForm");

            try
            {
                // Set by create and cleared by prepareAssignRole. When it is present it overrides
                // the form id, so the first roles after a create go to the new position.
                Long id = (Long)request.getSession().getAttribute("idNewPosition");
                if(id != null)
                    positionForm.setId(id);
            }
            catch (Exception e1) { e1.printStackTrace(); }

            AssignRolePositionForm aForm = (AssignRolePositionForm)form;
            PositionImpl position = (PositionImpl)organisationService.findPosition(positionForm.getId());
            // The selected role comes from getIdRoleList, the selection list field, unlike
            // removeRole, which reads getIdRole.
            RoleImpl role = (RoleImpl)organisationService.findRole(aForm.getIdRoleList());
            position.addRole(role);
            organisationService.updatePosition(position);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorAddRolePosition");
            request.setAttribute("back", "position.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        // Passes the AssignRolePositionForm on. prepareAssignRole then falls back to the session
        // PositionForm if the cast fails, and clears "idNewPosition".
        return prepareAssignRole(mapping, form, request, response);
    }

    public ActionForward removeRole(ActionMapping mapping,
                                    ActionForm form,
                                    HttpServletRequest request,
                                    HttpServletResponse response)
    throws Exception
    {
        OrganisationService organisationService =
                JbpmServiceFactory.getInstance().openOrganisationService();
        try
        {
            PositionForm positionForm = (PositionForm)request.getSession().getAttribute("positionForm");
            AssignRolePositionForm aForm = (AssignRolePositionForm)form;
            PositionImpl position = (PositionImpl)organisationService.findPosition(positionForm.getId());
            // A fresh RoleImpl with only the id set. The Set.remove call finds the stored role
            // only if RoleImpl equality is based on id.
            RoleImpl role = new RoleImpl();
            role.setId(aForm.getIdRole());
            position.getRoleSet().remove(role);
            organisationService.updatePosition(position);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorRemovePosition");
            request.setAttribute("back", "position.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return prepareAssignRole(mapping, form, request, response);
    }

    /**
     * Chooses the positions to show by area first, then company. The area comes from the "idArea"
     * parameter or, if that is absent, from the session; the company comes only from the session.
     * -1 marks a missing or unparseable value. For example, with no idArea anywhere and session
     * idCompany "7", idArea stays -1 and findPositionByCompany(7) is used.
     */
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
            String strArea = request.getParameter("idArea");
            if(strArea == null) strArea = (String)request.getSession().getAttribute("idArea");
            Long idArea = new Long(-1);
            // A null or non-numeric string throws NumberFormatException here, which is swallowed,
            // leaving -1.
            try { idArea = new Long(strArea); }
            catch (Exception e) { }

            String strCompany = (String)request.getSession().getAttribute("idCompany");
            Long idCompany = new Long(-1);
            try { idCompany = new Long(strCompany); }
            catch (Exception e) { }

            Collection position = new ArrayList();

            if(idArea.longValue() != -1)
            {
                try
                {
                    // Lookup failures are swallowed, so the page shows an empty list instead of an
                    // error.
                    position.addAll(organisationService.findPositionByArea(idArea));
                }
                catch (Exception e) { }
            }
            else if(idCompany.longValue() != -1)
            {
                try
                {
                    position.addAll(organisationService.findPositionByCompany(idCompany));
                }
                catch (Exception e) { }
            }
            else
            {
                position = new ArrayList();
            }

            List listPosition = new ArrayList();
            Iterator it = position.iterator();
            while(it.hasNext())
            {
                Position p = (Position)it.next();
                PositionForm pform = new PositionForm();
                PropertyUtils.copyProperties(pform, p);
                listPosition.add(pform);
            }
            // Sorted by the PositionForm.ORDER_TITULO comparator and stored in the session under
            // the same key that list uses.
            Collections.sort(listPosition, PositionForm.ORDER_TITULO);
            request.getSession().setAttribute("listPosition", listPosition);
            OrganisationAction.searchForm(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("error", "errorFilterPosition");
            request.setAttribute("back", "position.do?method=list");
            return mapping.findForward("error");
        }
        finally
        {
            organisationService.close();
        }
        return mapping.findForward("success");
    }
}
