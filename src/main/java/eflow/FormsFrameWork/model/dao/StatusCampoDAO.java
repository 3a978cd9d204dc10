/*
 * Adds no members of its own, so every behaviour comes from BaseStatusCampoDAO.
 */
package eflow.FormsFrameWork.model.dao;

import eflow.FormsFrameWork.model.base.BaseStatusCampoDAO;

public class StatusCampoDAO extends BaseStatusCampoDAO { 

}
