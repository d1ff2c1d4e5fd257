/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package app.download.core;

public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
