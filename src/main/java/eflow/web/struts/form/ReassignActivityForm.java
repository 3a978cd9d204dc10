/*
 * Input for moving one activity, named by idActivity, from its current actor to newActor; all
 * three fields start null.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class ReassignActivityForm extends ActionForm {
	
	private String actor = null;
	private String newActor = null;
	private Long idActivity = null;


	public Long getIdActivity() {
		return idActivity;
	}

	public void setIdActivity(Long idActivity) {
		this.idActivity = idActivity;
	}

	public String getActor() {
		return actor;
	}


	public void setActor(String actor) {
		this.actor = actor;
	}

	public String getNewActor() {
		return newActor;
	}


	public void setNewActor(String newActor) {
		this.newActor = newActor;
	}
	
	
	
	

}
