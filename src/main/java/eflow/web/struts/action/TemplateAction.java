/*
 * Serves template administration pages through a Struts DispatchAction and reaches the backend
 * through an EflowDelegate, which each handler creates and closes in a finally block. Templates
 * are copied with PropertyUtils between TemplateImpl objects and TemplateForm beans. List and
 * filter both leave their results in the session under listTemplate and then call searchForm,
 * which puts every company and process type in the request for the filter controls. Create also
 * opens an OrganisationService to resolve the chosen company and process type, and stores the
 * uploaded file with the template. Errors set the error and back request attributes and use the
 * error forward.
 */
package eflow.web.struts.action;

import eflow.OrganisationService;
import eflow.client.EflowDelegate;
import eflow.model.definition.Template;
import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.definition.impl.TemplateImpl;
import eflow.model.organisation.Company;
import eflow.model.organisation.impl.CompanyImpl;
import eflow.model.user.impl.UserImpl;
import eflow.web.struts.form.TemplateForm;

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

public class TemplateAction extends DispatchAction {

	/**
	 * Lists the templates of the company that the delegate finds for the logged-in user.
	 */
	public ActionForward list(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		UserImpl user = (UserImpl) Authentication.getUser(request);
		EflowDelegate delegate = null;

		try {
			delegate = new EflowDelegate();

			Company company = delegate.getCompany(user);
			Collection all = delegate.getTemplate(company);

			Collection list = new ArrayList();
			for (Iterator it = all.iterator(); it.hasNext();) {
				Template template = (Template) it.next();
				TemplateForm oForm = new TemplateForm();
				PropertyUtils.copyProperties(oForm, template);
				list.add(oForm);
			}

			request.getSession().setAttribute("listTemplate", list);
			searchForm(request);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorListTemplate");
			request.setAttribute("back", "portal.do?method=parameter");
			return mapping.findForward("error");
		} finally {
			delegate.close();
		}

		return mapping.findForward("success");
	}

	public ActionForward prepareCreate(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return mapping.findForward("prepareCreateSuccess");
	}

	public ActionForward prepareUpdate(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Long templateId = new Long(request.getParameter("id"));
		EflowDelegate delegate = null;
		try {
			delegate = new EflowDelegate();

			// The delegate looks the template up from a TemplateImpl that carries only the id, and
			// the object it returns replaces that probe.
			TemplateImpl template = new TemplateImpl();
			template.setId(templateId);
			template = delegate.getTemplate(template);

			TemplateForm templateForm = (TemplateForm) form;
			PropertyUtils.copyProperties(templateForm, template);

			// The form holds ids rather than objects, so the company and process type ids are
			// copied separately. Each inner catch swallows a failure, such as a null company, and
			// leaves that id as the copy set it.
			try {
				templateForm.setIdCompany(template.getCompany().getId());
			} catch (Exception e) {
				/*nothing*/
			}
			try {
				templateForm.setIdProcessType(template.getProcessType().getId());
			} catch (Exception e) {
				/*nothing*/
			}

		} catch (Exception e) {
			request.setAttribute("error", "errorPrepareTemplate");
			request.setAttribute("back", "template.do?method=list");
			return mapping.findForward("error");
		} finally {
			delegate.close();
		}
		return mapping.findForward("prepareUpdateSuccess");
	}

	public ActionForward create(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);
		OrganisationService organisationService = JbpmServiceFactory
				.getInstance().openOrganisationService();
		EflowDelegate delegate = new EflowDelegate();

		try {

			TemplateImpl template = new TemplateImpl();
			TemplateForm templateForm = (TemplateForm) form;
			// The form is copied first so the explicit setters below override same-named
			// properties, in particular the file bytes and name taken from the uploaded file.
			PropertyUtils.copyProperties(template, templateForm);

			template.setBytes(templateForm.getFile().getFileData());
			template.setFileName(templateForm.getFile().getFileName());

			// Company and process type are fetched from the organisation service by the ids in the
			// form and cast to the concrete types the template setters take.
			template.setCompany((CompanyImpl) organisationService
					.findCompany(templateForm.getIdCompany()));
			template
					.setProcessType((ProcessTypeImpl) organisationService
							.findProcessType(templateForm.getIdProcessType()));

			delegate.createTemplate(template);

		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorCreateTemplate");
			request.setAttribute("back", "template.do?method=list");
			return mapping.findForward("error");
		} finally {
			delegate.close();
			organisationService.close();
		}

		return mapping.findForward("actionSuccess");
	}

	public ActionForward update(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);
		EflowDelegate delegate = null;

		try {
			delegate = new EflowDelegate();

			TemplateImpl template = new TemplateImpl();
			TemplateForm templateForm = null;
			
			// If the injected form cannot be cast to TemplateForm, the form saved in the session
			// by an earlier update is used instead; a successful cast refreshes that saved copy.
			try {
				templateForm = (TemplateForm) form;
				request.getSession().setAttribute("templateForm", templateForm);
			} catch (Exception e) {
				templateForm = (TemplateForm) request.getSession().getAttribute("templateForm");
			}
			
			template.setId(templateForm.getId());
			// The stored template is fetched and the form copied over it, so properties the form
			// lacks keep their stored values.
			template = delegate.getTemplate(template);
			
			PropertyUtils.copyProperties(template, templateForm);

			// The company is replaced by a new CompanyImpl holding only the form's idCompany; the
			// process type is not reset here.
			CompanyImpl company = new CompanyImpl();
			company.setId(templateForm.getIdCompany());
			template.setCompany(company);

			delegate.updateTemplate(template);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorUpdateTemplate");
			request.setAttribute("back", "template.do?method=list");
			return mapping.findForward("error");
		} finally {
			delegate.close();
		}

		return mapping.findForward("actionSuccess");
	}

	public ActionForward remove(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);
		EflowDelegate delegate = null;

		try {
			delegate = new EflowDelegate();

			TemplateImpl template = new TemplateImpl();

			// Only the id is set on the template passed to removeTemplate. A missing or
			// non-numeric id throws inside the try and leads to the error forward.
			template.setId(new Long(request.getParameter("id")));
			delegate.removeTemplate(template);

		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorRemoveTemplate");
			request.setAttribute("back", "template.do?method=list");
			return mapping.findForward("error");
		} finally {
			delegate.close();
		}

		return mapping.findForward("actionSuccess");
	}

	public ActionForward filter(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Authentication.getUser(request);
		EflowDelegate delegate = null;

		try {
			delegate = new EflowDelegate();

			Collection list = null;
			// Filter values are read from the session as strings, not from request parameters.
			// Each one defaults to -1 when it is absent or cannot be parsed, which means no filter
			// on that field.
			String strCompany = (String) request.getSession().getAttribute("idCompany");
			Long idCompany = new Long(-1);
			try {
				idCompany = new Long(strCompany);
			} catch (Exception e) {
				/*nothing*/
			}

			String strProcessType = (String) request.getSession().getAttribute("idProcessType");
			Long idProcessType = new Long(-1);
			try {
				idProcessType = new Long(strProcessType);
			} catch (Exception e) {
				/*nothing*/
			}

			// There are four cases, depending on which ids are set: both, company only, process
			// type only, or none. For example, idCompany "3" with no idProcessType calls
			// getTemplate(company) for id 3, and with neither set the code calls getTemplate()
			// with no arguments.
			if (idCompany.longValue() != -1 && idProcessType.longValue() != -1) {
				try {
					
					CompanyImpl company = new CompanyImpl();
					company.setId(idCompany);
					
					ProcessTypeImpl processType = new ProcessTypeImpl();
					processType.setId(idProcessType);
					
					
					list = delegate.getTemplate(company, processType);
				} catch (Exception e) {
				}
			} else if (idCompany.longValue() != -1 ) {
				try {
					
					CompanyImpl company = new CompanyImpl();
					company.setId(idCompany);
					
					
					list = delegate.getTemplate(company);
				} catch (Exception e) {
				}
			} else if (idProcessType.longValue() != -1) {
				try {
					
					ProcessTypeImpl processType = new ProcessTypeImpl();
					processType.setId(idProcessType);
					
					list = delegate.getTemplate(processType);
				} catch (Exception e) {
				}
			} else {
				list = delegate.getTemplate();
			}
			
			
			Collection listForms = new ArrayList();
			for (Iterator it = list.iterator(); it.hasNext();) {
				TemplateImpl template = (TemplateImpl) it.next();
				TemplateForm templateForm = new TemplateForm();
				PropertyUtils.copyProperties(templateForm, template);
				listForms.add(templateForm);
			}
			// Overwrites the same session entry that list writes, so the view shows whichever of
			// the two ran last.
			request.getSession().setAttribute("listTemplate", listForms);
			searchForm(request);
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("error", "errorFilterTemplate");
			return mapping.findForward("error");
		} finally {
			delegate.close();
		}

		return mapping.findForward("success");
	}

	/**
	 * Fills the listCompany and listProcessType request attributes for the search controls. A
	 * failure is only printed and leaves those attributes unset, so the calling handler still goes
	 * on.
	 */
	public static void searchForm(HttpServletRequest request) {
		EflowDelegate delegate = null;
		try {
			delegate = new EflowDelegate();
			
			Collection listCompany = delegate.getCompany();
			request.setAttribute("listCompany", listCompany);
			
			Collection listProcessType = delegate.getProcessType();
			request.setAttribute("listProcessType", listProcessType);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			delegate.close();
		}
	}

}
