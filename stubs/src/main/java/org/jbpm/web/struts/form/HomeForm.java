/* Stands in for HomeForm of the jBPM 2 web console: the tasks and startable definitions of the home page. */
package org.jbpm.web.struts.form;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class HomeForm extends ActionForm {

  private List tasks = null;
  private List definitions = null;

  public List getTasks() { return tasks; }
  public void setTasks(List tasks) { this.tasks = tasks; }
  public List getDefinitions() { return definitions; }
  public void setDefinitions(List definitions) { this.definitions = definitions; }
}
