/*
 * Unchecked exception that carries only a message string.
 */
package app.download.core;

public class ErrorException extends RuntimeException {
    public ErrorException(String message) {
        super(message);
    }
}
