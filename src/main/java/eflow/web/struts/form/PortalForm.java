/*
 * Struts form carrying five Long counts: processes, revised processes, new processes, process
 * instances and activity alerts.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class PortalForm extends ActionForm  {

	/**
	 * Every count starts at 0 rather than null, so a page can print any of them before it is set;
	 * passing null to a setter undoes that.
	 */
	private Long process = new Long(0);
	private Long processRevised = new Long(0);
	private Long processNew = new Long(0);
	private Long processInstance = new Long(0);
	private Long activitiesAlert = new Long(0);


	public Long getActivitiesAlert() {
		return activitiesAlert;
	}

	public void setActivitiesAlert(Long activitiesAlert) {
		this.activitiesAlert = activitiesAlert;
	}

	public Long getProcess() {
		return process;
	}

	public void setProcess(Long process) {
		this.process = process;
	}

	public Long getProcessInstance() {
		return processInstance;
	}

	public void setProcessInstance(Long processInstance) {
		this.processInstance = processInstance;
	}

	public Long getProcessNew() {
		return processNew;
	}

	public void setProcessNew(Long processNew) {
		this.processNew = processNew;
	}

	public Long getProcessRevised() {
		return processRevised;
	}

	public void setProcessRevised(Long processRevised) {
		this.processRevised = processRevised;
	}


}
