/* Stands in for the log Level of the jBPM 2 engine (only named by ExecutionContextImpl.log, which jBPM 2 never implemented). */
package org.jbpm.util.log;

public class Level {
}
