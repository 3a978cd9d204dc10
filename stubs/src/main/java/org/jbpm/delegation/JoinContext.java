/* Stands in for the JoinContext delegation interface of the jBPM 2 engine. */
package org.jbpm.delegation;

import java.util.Map;

import org.jbpm.ExecutionException;
import org.jbpm.model.execution.Token;

public interface JoinContext extends ExecutionContext {

  Map getConcurrentTokens();
  Token getToken(String path);
  void reactivateToken(Token token) throws ExecutionException;
}
