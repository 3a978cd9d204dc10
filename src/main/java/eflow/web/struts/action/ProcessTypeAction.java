/*
 * Handles Struts dispatch requests that maintain process types: listing them, showing the create
 * and edit views, and creating, updating and removing them. Each data operation gets an
 * organisation service from the jBPM service factory and closes it in a finally block. Data moves
 * between ProcessType objects and ProcessTypeForm beans through PropertyUtils.copyProperties,
 * which copies properties that share a name. On failure a method sets an error key in the request
 * attribute "error" and forwards to "error". On success it forwards to a named forward that the
 * mapping resolves.
 */
package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.model.definition.ProcessType;
import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.web.struts.form.ProcessTypeForm;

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

/**
 * Struts Action class para administrar el mantenedor de Tipos de Procesos.
 */
public class ProcessTypeAction extends DispatchAction {

	public ActionForward list(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The returned user is not used any further in this method.
		Authentication.getUser(request);

		OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
		try {
			// Every process type is loaded, not only those of one company.
			Collection processType = organisationService.getAllProcessType();

			Collection listProcessType = new ArrayList();
			Iterator it = processType.iterator();
			while (it.hasNext()) {
				ProcessType type = (ProcessType) it.next();
				ProcessTypeForm pForm = new ProcessTypeForm();
				// Each domain object becomes a new form bean for the view. Only properties with
				// the same name on both sides are copied.
				PropertyUtils.copyProperties(pForm, type);
				listProcessType.add(pForm);
			}
			// The list is stored on the request, so it lasts only for this forward.
			request.setAttribute("listProcessType", listProcessType);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorListProType");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}
		return mapping.findForward("success");
	}

	/**
	 * Crea un nuevo tipo de proceso.
	 */
	public ActionForward create(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// The form is copied into the new entity before the try block. A failure during the copy
		// leaves the method instead of reaching the error forward.
		ProcessTypeForm processTypeForm = (ProcessTypeForm) form;
		ProcessTypeImpl processType = new ProcessTypeImpl();
		PropertyUtils.copyProperties(processType, processTypeForm);
		OrganisationService organisationService = null;

		try {
			log.debug("Creating ProcessType in database");
			organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
			organisationService.createProcessType(processType);
		} catch (Exception e) {
			log.error("Error creating ProcessType", e);
			request.setAttribute("error", "errorCreateProType");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}
		return mapping.findForward("actionSuccess");
	}

	/**
	 * Prepara el modelo para la creaci?n de un tipo de proceso.
	 */
	public ActionForward prepareCreate(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return mapping.findForward("prepareCreateSuccess");
	}

	/**
	 * Prepara al tipo de proceso seleccionado para su modificaci?n.
	 * 
	 */
	public ActionForward prepareUpdate(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The id is parsed outside the try block. A missing or non-numeric processTypeId throws
		// NumberFormatException out of the method rather than reaching the error forward.
		Long processTypeId = new Long(request.getParameter("processTypeId"));

		OrganisationService organisationService = null;
		try {
			organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
			ProcessType processType = organisationService.findProcessType(processTypeId);

			ProcessTypeForm processTypeForm = (ProcessTypeForm) form;
			// Filling the incoming form bean from the stored type lets the edit view show its
			// current values.
			PropertyUtils.copyProperties(processTypeForm, processType);

		} catch (Exception e) {
			// On this path no stack trace is printed or logged; only the error key reaches the
			// view.
			request.setAttribute("error", "errorPrepareProType");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}

		return mapping.findForward("prepareUpdateSuccess");
	}

	/**
	 * Elimina un tipo de proceso.
	 */
	public ActionForward remove(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// The id is parsed outside the try block, as in prepareUpdate, so bad input is not routed
		// to the error forward.
		Long processTypeId = new Long(request.getParameter("processTypeId"));
		OrganisationService organisationService = null;

		try {

			organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
			// The type is first loaded by its id, and that loaded object is what gets passed to
			// removeProcessType.
			organisationService.removeProcessType(organisationService.findProcessType(processTypeId));
		} catch (Exception e) {
			request.setAttribute("error", "errorRemoveProType");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}
		return mapping.findForward("actionSuccess");
	}

	/**
	 * Actualiza un tipo de proceso.
	 */

	public ActionForward update(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		ProcessTypeForm processTypeForm = (ProcessTypeForm) form;

		// A new instance is filled only from the form. Any property the form does not carry keeps
		// the new object's default value when it is passed to updateProcessType.
		ProcessTypeImpl processType = new ProcessTypeImpl();
		PropertyUtils.copyProperties(processType, processTypeForm);

		OrganisationService organisationService = null;
		try {
			log.debug("Creating ProcessType in database");
			organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
			organisationService.updateProcessType(processType);

		} catch (Exception e) {
			log.error("Error creating ProcessType", e);

			request.setAttribute("error", "errorUpdateProType");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}

		return mapping.findForward("actionSuccess");
	}

}
