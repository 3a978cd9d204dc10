package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.model.definition.Register;
import eflow.model.definition.impl.RegisterImpl;
import eflow.model.organisation.Company;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.user.impl.UserImpl;
import eflow.web.struts.form.RegisterForm;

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

/**
 * Clase que permite implementar las operaciones del mantenedor de Registros.
 */
public class RegisterAction extends DispatchAction {

	/**
	 * Lista los registros de la empresa del usuario.
	 */
	public ActionForward list(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Recupera al usuario
		UserImpl user = (UserImpl) Authentication.getUser(request);
		OrganisationService organisationService = null;
		try {
			organisationService = JbpmServiceFactory.getInstance()
					.openOrganisationService();

			// Obtiene la empresa del usuario
			Company company = organisationService
					.findCompanyByUser(user.getLogin());

			Collection all = organisationService.findRegisterByCompany(company
					.getId());

			// Crea una nueva lista de RegisterForm por cada Register
			// recuperado
			List list = new ArrayList();
			Iterator it = all.iterator();
			while (it.hasNext()) {
				Register register = (Register) it.next();
				RegisterForm oForm = new RegisterForm();
				PropertyUtils.copyProperties(oForm, register);
				list.add(oForm);
			}

			Collections
					.sort(list, eflow.web.struts.form.RegisterForm.ORDER_TITULO);
			// Pone en sesi?n la lista de RegisterForm
			request.getSession().setAttribute("listRegister", list);

			OrganisationAction.searchForm(request);

		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorListRegister");
			request.setAttribute("back", "portal.do?method=parameter");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}

		return mapping.findForward("success");
	}

	/**
	 *Prepara el modelo para la creaci?n de un registro.
	 */
	public ActionForward prepareCreate(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return mapping.findForward("prepareCreateSuccess");
	}

	/**
	 *Prepara el Modelo para la modificaci?n de un Registro.
	 */
	public ActionForward prepareUpdate(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Recupera el id del registro de la request
		Long registerId = new Long(request.getParameter("id"));
		OrganisationService organisationService = null;
		try {
			organisationService = JbpmServiceFactory.getInstance()
					.openOrganisationService();

			RegisterImpl register = organisationService
					.findRegister(registerId);

			// Recupera el modelo en donde se cargar?n los atributos del objeto
			// a modificar
			RegisterForm registerForm = (RegisterForm) form;
			// Copia de Register a RegisterForm
			PropertyUtils.copyProperties(registerForm, register);
			try {
				registerForm.setIdCompany(register.getCompany().getId());
			} catch (Exception e) {
			}
		} catch (Exception e) {
			request.setAttribute("error", "errorPrepareRegister");
			request.setAttribute("back", "register.do?method=list");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}

		return mapping.findForward("prepareUpdateSuccess");
	}

	/**
	 * Crea un nuevo registro.
	 * 
	 */
	public ActionForward create(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);

		OrganisationService organisationService = JbpmServiceFactory
				.getInstance().openOrganisationService();
		try {
			// Se instancia el objeto a crear
			RegisterImpl register = new RegisterImpl();

			// Recupera los datos enviados por el formulario
			RegisterForm registerForm = (RegisterForm) form;

			// Los datos son copiados desde el formulario al modelo
			PropertyUtils.copyProperties(register, registerForm);
			CompanyImpl company = new CompanyImpl();
			company.setId(registerForm.getIdCompany());
			register.setCompany(company);

			// Se crea el Register
			organisationService.createRegister(register);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorCreateRegister");
			request.setAttribute("back", "register.do?method=prepareCreate");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}
		return mapping.findForward("actionSuccess");
	}

	/**
	 * Actualiza un registro.
	 */
	public ActionForward update(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);

		OrganisationService organisationService = JbpmServiceFactory
				.getInstance().openOrganisationService();
		try {
			RegisterImpl register = new RegisterImpl();

			RegisterForm registerForm = null;

			try {
				// Recupera los datos enviados por el formulario
				registerForm = (RegisterForm) form;
				request.getSession().setAttribute("registerForm", registerForm);
			} catch (Exception e) {
				registerForm = (RegisterForm) request.getSession()
						.getAttribute("registerForm");
			}

			register = organisationService.findRegister(registerForm.getId());

			// Los datos son copiados desde el formulario al modelo
			PropertyUtils.copyProperties(register, registerForm);

			register.setCompany((CompanyImpl) organisationService
					.findCompany(registerForm.getIdCompany()));

			// Se actualiza el Register
			organisationService.updateRegister(register);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorUpdateRegister");
			request.setAttribute("back", "register.do?method=list");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}
		return mapping.findForward("actionSuccess");
	}

	/**
	 * Elimina un Registro.
	 */
	public ActionForward remove(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		Authentication.getUser(request);
		OrganisationService organisationService = JbpmServiceFactory
				.getInstance().openOrganisationService();
		try {

			// Crea una nueva instancia de Register con el identificador
			// recibido en la request
			RegisterImpl register = new RegisterImpl();
			register.setId(new Long(request.getParameter("id")));

			organisationService.removeRegister(register);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorsRemoveRegister");
			request.setAttribute("back", "register.do?method=list");

			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}
		return mapping.findForward("actionSuccess");
	}

	/**
	 * Filtra los registros por empresa; sin empresa v?lida lista todos.
	 */
	public ActionForward filter(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);
		OrganisationService organisationService = JbpmServiceFactory
				.getInstance().openOrganisationService();
		try {

			Collection list = null;
			String strCompany = request.getParameter("idCompany");
			Long idCompany = new Long(-1);
			try {
				idCompany = new Long(strCompany);
			} catch (Exception e) {
			}
			if (idCompany != -1) {
				try {
					list = organisationService.findRegisterByCompany(idCompany);
				} catch (Exception e) {
				}
			} else {
				list = organisationService.getAllRegister();
			}
			Collection listForms = new ArrayList();
			Iterator it = list.iterator();
			while (it.hasNext()) {
				RegisterImpl register = (RegisterImpl) it.next();
				RegisterForm bform = new RegisterForm();
				PropertyUtils.copyProperties(bform, register);
				listForms.add(bform);
			}
			request.getSession().setAttribute("listRegister", listForms);

			OrganisationAction.searchForm(request);

		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorPrepareRegister");
			request.setAttribute("back", "register.do?method=list");
			return mapping.findForward("error");
		} finally {
			organisationService.close();
		}
		return mapping.findForward("success");
	}
}
