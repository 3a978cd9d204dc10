/* Stands in for the ForkContext delegation interface of the jBPM 2 engine. */
package org.jbpm.delegation;

import org.jbpm.ExecutionException;
import org.jbpm.model.definition.Transition;
import org.jbpm.model.execution.Token;

public interface ForkContext extends ExecutionContext {

  Token createToken(Transition transition, String tokenName) throws ExecutionException;
}
