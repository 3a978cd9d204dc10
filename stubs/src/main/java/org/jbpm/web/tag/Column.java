/* Stands in for Column of the jBPM 2 web console's table tag (a column handed to a CellFormatter). */
package org.jbpm.web.tag;

public class Column {
}
