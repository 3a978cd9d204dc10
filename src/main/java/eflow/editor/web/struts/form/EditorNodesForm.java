/*
 * Struts form bean holding an oid, a name and the names of a process and an activity, which Struts
 * fills from the request and views read through the get/set pairs.
 */
package eflow.editor.web.struts.form;

import org.apache.struts.action.ActionForm;

public class EditorNodesForm extends ActionForm {

    private Integer oid;

    private String name;

    private String nameProcesso;

    private String nameActivity;

    public String getName() {
        return name;
    }

    public void setName(String description) {
        this.name = description;
    }

    public Integer getOid() {
        return oid;
    }

    public void setOid(Integer oid) {
        this.oid = oid;
    }

    public String getNameActivity() {
        return nameActivity;
    }

    public void setNameActivity(String nameActivity) {
        this.nameActivity = nameActivity;
    }

    /**
     * The bean property here is nameProcess, not nameProcesso, so pages must use nameProcess to
     * reach this field.
     */
    public String getNameProcess() {
        return nameProcesso;
    }

    public void setNameProcess(String nameProcesso) {
        this.nameProcesso = nameProcesso;
    }
}
