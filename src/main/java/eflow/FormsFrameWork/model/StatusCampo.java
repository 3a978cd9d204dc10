/*
 * Concrete StatusCampo built on BaseStatusCampo. It adds named constants for the disabled (0) and
 * enabled (1) status values.
 */
package eflow.FormsFrameWork.model;

import eflow.FormsFrameWork.model.base.BaseStatusCampo;

public class StatusCampo extends BaseStatusCampo {
	public static final int STATUS_DESABLED = 0;
	public static final int STATUS_ENABLED = 1;
	public StatusCampo() {
		super();
	}

	public StatusCampo(long _id) {
		super(_id);
	}

}
