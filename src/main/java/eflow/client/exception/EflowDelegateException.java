/*
 * Checked exception type that declares nothing beyond what Exception provides.
 */
package eflow.client.exception;

public class EflowDelegateException extends Exception {
}
