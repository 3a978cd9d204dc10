/*
 * Criteria bean for searching processes: ids for the process, its type, area and status and the
 * record itself, a title, and a module code.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class ProcessSearchForm extends ActionForm {
	
    /**
     * Module codes run from 0 to 5 with no gaps.
     */
    public static final int MODULE_AUDITOR = 0;
    public static final int MODULE_OPERATION = 1;
    public static final int MODULE_MANAGEMENT = 2;
    public static final int MODULE_AUDITOR_DISABLE = 3;
    public static final int MODULE_OPERATION_REVISION = 4;
    public static final int MODULE_OPERATION_NEW = 5;    	
    
	/**
	 * Id filters default to -1 rather than null, title defaults to null, and module defaults to
	 * -1, which matches none of the module codes above.
	 */
	private Long idProcess = new Long(-1);
	private Long idProcessType = new Long(-1);
	private Long idArea = new Long(-1);
	private Long id = new Long(-1);
	private String title = null;
	private int module = -1;
	private Long idProcessStatus = new Long(-1);
	
	public Long getIdArea() {
		return idArea;
	}
	public void setIdArea(Long idArea) {
		this.idArea = idArea;
	}
	public Long getIdProcessType() {
		return idProcessType;
	}
	public void setIdProcessType(Long idProcessType) {
		this.idProcessType = idProcessType;
	}
	public Long getIdProcess() {
		return idProcess;
	}
	public void setIdProcess(Long idProcess) {
		this.idProcess = idProcess;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	public int getModule() {
		return module;
	}
	public void setModule(int module) {
		this.module = module;
	}
	public Long getIdProcessStatus() {
		return idProcessStatus;
	}
	public void setIdProcessStatus(Long idProcessStatus) {
		this.idProcessStatus = idProcessStatus;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	

}
