package eflow.delegation.assign;

import eflow.delegation.rules.DelegationRules;

import java.util.ArrayList;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class UserAssign {

	/**
	 * Puts in the request, under "listUserAssign", the users that the rule in the process variable
	 * "userRule" (set by UserListHandler) selects: the task form offers them as the next actor
	 * (parameter actorNextAtiv). Without that variable nothing is set.
	 */
	public void generate(HttpServletRequest request, Map variables) {
		String regra = (String) variables.get("userRule");
		if (regra != null) {
			DelegationRules rules = new DelegationRules();
			request.setAttribute("listUserAssign", new ArrayList(rules.getListUser(null, regra)));
		}
	}

}
