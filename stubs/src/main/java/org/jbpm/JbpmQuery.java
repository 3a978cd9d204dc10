/* Stands in for JbpmQuery of the jBPM 2 engine: an HQL text with its parameters. */
package org.jbpm;

import java.util.Collection;

public class JbpmQuery {

  private String queryText = null;
  private Collection queryParameters = null;

  /** queryParameters holds QueryParameter elements, one per named parameter of the text. */
  public JbpmQuery(String queryText, Collection queryParameters) {
    this.queryText = queryText;
    this.queryParameters = queryParameters;
  }

  public String getQueryText() {
    return queryText;
  }

  public Collection getQueryParameters() {
    return queryParameters;
  }
}
