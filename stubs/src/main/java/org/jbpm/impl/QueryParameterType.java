/* Stands in for the parameter type of a jBPM 2 query parameter: binds a value with a Hibernate type. */
package org.jbpm.impl;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.type.Type;

public class QueryParameterType {

  private Type hibernateType = null;

  public QueryParameterType(Type hibernateType) {
    this.hibernateType = hibernateType;
  }

  public void set(Query query, QueryParameter queryParameter) throws HibernateException {
    query.setParameter(queryParameter.getName(), queryParameter.getValue(), hibernateType);
  }
}
