/*
 * NullPointerException subtype with only a no-argument constructor, so it carries no message.
 */
package app.download.core;

public class AdNullException extends NullPointerException {
    public AdNullException() {
    }
}
