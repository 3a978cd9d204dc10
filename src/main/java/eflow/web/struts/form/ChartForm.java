/*
 * Empty Struts ActionForm with no properties of its own.
 */
package eflow.web.struts.form;

import org.apache.struts.action.ActionForm;

public class ChartForm extends ActionForm {
}
