/* Stands in for QueryParameter of the jBPM 2 engine: one named parameter of a JbpmQuery. */
package org.jbpm.impl;

public class QueryParameter {

  private String name = null;
  private Object value = null;
  private QueryParameterType queryParameterType = null;

  /** A null type lets Hibernate guess the type from the value. */
  public QueryParameter(String name, Object value, QueryParameterType queryParameterType) {
    this.name = name;
    this.value = value;
    this.queryParameterType = queryParameterType;
  }

  public String getName() {
    return name;
  }

  public Object getValue() {
    return value;
  }

  public QueryParameterType getQueryParameterType() {
    return queryParameterType;
  }
}
