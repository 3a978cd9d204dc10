package eflow.web.struts.action;

import java.util.Date;
import java.util.Iterator;

import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.log.impl.StateLogImpl;

public class ActivityAction {

	/**
	 * When the token entered the state it waits in: the date of its last state log for that state,
	 * else the token's own start.
	 */
	public static Date getStart(TokenImpl token) {
		Date start = token.getStart();
		for (Iterator it = token.getLogs().iterator(); it.hasNext();) {
			Object log = it.next();
			if (log instanceof StateLogImpl && ((StateLogImpl) log).getState() != null
					&& ((StateLogImpl) log).getState().getId().equals(token.getState().getId())) {
				start = ((StateLogImpl) log).getDate();
			}
		}
		return start;
	}

	/**
	 * The deadline of the activity: its start plus the state's time in minutes.
	 */
	public static Date getLimit(TokenImpl token, Long minutes) {
		return new Date(getStart(token).getTime() + minutes.longValue() * 60 * 1000);
	}

}
