/*
 * Checked exception, without message or cause, thrown by DefinitionBuilder.build when parsing
 * fails.
 */
package eflow.builders.exception;

public class DefinitionBuilderException extends Exception {

	private static final long serialVersionUID = 1L;
}
