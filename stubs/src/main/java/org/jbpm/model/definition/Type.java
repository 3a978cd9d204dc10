/* Stands in for the Type interface of the jBPM 2 engine: the declared type of a process variable. */
package org.jbpm.model.definition;

public interface Type {
}
