/*
 * jBPM action that copies its configuration text unchanged into the process variable userRule on
 * each execution.
 */
package eflow.delegation.action;

import org.jbpm.ConfigurationException;
import org.jbpm.delegation.ActionHandler;
import org.jbpm.delegation.Configurable;
import org.jbpm.delegation.ExecutionContext;

public class UserListHandler implements ActionHandler, Configurable {

    private String regra;

    public void execute(ExecutionContext executionContext) {
        executionContext.setVariable("userRule", regra);
    }

    public void configure(String regra) throws ConfigurationException {
        // Stored as given, with no trim or null check, so a null configuration sets userRule to
        // null.
        this.regra = regra;
    }

}
