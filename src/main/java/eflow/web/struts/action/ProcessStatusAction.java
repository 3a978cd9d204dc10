package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.model.definition.impl.ProcessStatusImpl;
import eflow.model.organisation.Company;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.user.impl.UserImpl;
import eflow.web.struts.form.ProcessStatusForm;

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
 * Maneja la l?gica asociada al mantenedor de Estados de Procesos.
 */
public class ProcessStatusAction extends DispatchAction {

	/**
	 * listar todos los estados de procesos.
	 */
	public ActionForward list(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Recupera al usuario
		UserImpl user = (UserImpl) Authentication.getUser(request);
		OrganisationService services = JbpmServiceFactory.getInstance()
				.openOrganisationService();
		try {

			Company company = services.findCompanyByUser(user.getLogin());

			Collection status = services.findProcessStatusByCompany(company
					.getId());

			// Crea una nueva lista de ProcessStatusForm por cada
			// ProcessStatus recuperado
			Collection list = new ArrayList();
			Iterator it = status.iterator();
			while (it.hasNext()) {
				ProcessStatusImpl processStatus = (ProcessStatusImpl) it.next();
				ProcessStatusForm oForm = new ProcessStatusForm();
				PropertyUtils.copyProperties(oForm, processStatus);
				list.add(oForm);
			}

			OrganisationAction.searchForm(request);

			// Pone en la request la lista de ProcessStatusForm
			request.setAttribute("listProcessStatus", list);

		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorListProStatus");
			request.setAttribute("back", "portal.do?method=parameter");
			return mapping.findForward("error");
		} finally {
			services.close();
		}

		return mapping.findForward("success");
	}

	/**
	 *Prepara el modelo para la creaci?n de un estado de proceso.
	 */
	public ActionForward prepareCreate(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return mapping.findForward("prepareCreateSuccess");
	}

	/**
	 *   Prepara el Modelo para la modificaci?n de un estado de proceso.
	 */
	public ActionForward prepareUpdate(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OrganisationService services = null;

		// Recupera el id de ProcessStatus de la request
		Long statusId = new Long(request.getParameter("id"));
		try {
			services = JbpmServiceFactory.getInstance()
					.openOrganisationService();

			ProcessStatusImpl status = services.findProcessStatus(statusId);

			// Recupera el modelo en donde se cargar?n los atributos del objeto
			// a modificar
			ProcessStatusForm pForm = (ProcessStatusForm) form;
			// Copia de ProcessStatus a ProcessStatusForm
			PropertyUtils.copyProperties(pForm, status);
			try {
				pForm.setIdCompany(status.getCompany().getId());
			} catch (Exception e) {
			}
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorPrepareProStatus");
			request.setAttribute("back", "processStatus.do?method=list");
			return mapping.findForward("error");
		} finally {
			services.close();
		}

		return mapping.findForward("prepareUpdateSuccess");
	}

	/**
	 * Crea un nuevo estado de proceso.
	 */
	public ActionForward create(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);

		OrganisationService services = JbpmServiceFactory.getInstance()
				.openOrganisationService();

		try {
			// Se instancia el objeto a crear
			ProcessStatusImpl status = new ProcessStatusImpl();

			// Recupera los datos enviados por el formulario
			ProcessStatusForm pForm = (ProcessStatusForm) form;

			// Los datos son copiados desde el formulario al modelo
			PropertyUtils.copyProperties(status, pForm);
			status.setCompany((CompanyImpl) services
					.findCompany(pForm.getIdCompany()));
			// Se crea el ProcessStatus
			services.createProcessStatus(status);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorCreateProStatus");
			request.setAttribute("back", "processStatus.do?method=list");
			return mapping.findForward("error");
		} finally {
			services.close();
		}
		return mapping.findForward("actionSuccess");
	}

	/**
	 * Actualiza un estado de proceso.
	 */
	public ActionForward update(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);

		OrganisationService services = JbpmServiceFactory.getInstance()
				.openOrganisationService();

		try {

			// Recupera los datos enviados por el formulario
			ProcessStatusForm pForm = (ProcessStatusForm) form;

			// Crea una nueva instancia de ProcessStatus
			ProcessStatusImpl status = new ProcessStatusImpl();
			// Los datos son copiados desde el formulario al modelo
			PropertyUtils.copyProperties(status, pForm);
			if (pForm.getIdCompany() != -1) {
				CompanyImpl company = new CompanyImpl();
				company.setId(pForm.getIdCompany());
				status.setCompany(company);
			}
			// Se actualiza el ProcessStatus
			services.updateProcessStatus(status);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorUpdateProStatus");
			request.setAttribute("back", "processStatus.do?method=list");
			return mapping.findForward("error");
		} finally {
			services.close();
		}
		return mapping.findForward("actionSuccess");
	}

	/**
	 * Elimina un estado de proceso.
	 * 
	 */
	public ActionForward remove(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		Authentication.getUser(request);
		OrganisationService services = JbpmServiceFactory.getInstance()
				.openOrganisationService();

		try {

			ProcessStatusImpl status = new ProcessStatusImpl();
			status.setId(new Long(request.getParameter("id")));

			services.removeProcessStatus(status);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorRemoveProStatus");
			request.setAttribute("back", "processStatus.do?method=list");
			return mapping.findForward("error");

		} finally {
			services.close();
		}
		return mapping.findForward("actionSuccess");
	}

	/**
	 * Filtra los estados de procesos por empresa; sin empresa v?lida
	 * lista todos.
	 */
	public ActionForward filter(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);
		OrganisationService services = JbpmServiceFactory.getInstance()
				.openOrganisationService();
		try {

			Collection status = null;
			String strCompany = request.getParameter("idCompany");
			Long idCompany = new Long(-1);
			try {
				idCompany = new Long(strCompany);
			} catch (Exception e) {
			}
			if (idCompany != -1) {
				try {
					status = services.findProcessStatusByCompany(idCompany);
				} catch (Exception e) {
				}
			} else {
				status = services.getAllProcessStatus();
			}
			Collection listStatus = new ArrayList();
			Iterator it = status.iterator();
			while (it.hasNext()) {
				ProcessStatusImpl processStatus = (ProcessStatusImpl) it.next();
				ProcessStatusForm gform = new ProcessStatusForm();
				PropertyUtils.copyProperties(gform, processStatus);
				listStatus.add(gform);
			}
			request.getSession().setAttribute("listProcessStatus", listStatus);

			OrganisationAction.searchForm(request);

		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorFilterProStatus");
			request.setAttribute("back", "processStatus.do?method=list");
			return mapping.findForward("error");
		} finally {
			services.close();
		}
		return mapping.findForward("success");
	}
}
