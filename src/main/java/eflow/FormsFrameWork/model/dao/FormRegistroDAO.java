/*
 * Adds no members of its own, so every behaviour comes from BaseFormRegistroDAO.
 */
package eflow.FormsFrameWork.model.dao;

import eflow.FormsFrameWork.model.base.BaseFormRegistroDAO;

public class FormRegistroDAO extends BaseFormRegistroDAO { 

}
