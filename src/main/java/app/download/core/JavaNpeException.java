/*
 * A final NullPointerException subclass with no message.
 */
package app.download.core;

public final class JavaNpeException extends NullPointerException {
    public JavaNpeException() {
        super();
    }
}
