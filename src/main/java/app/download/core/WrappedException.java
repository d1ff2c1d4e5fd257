/*
 * An unchecked exception that carries a checked one as its cause, so it can pass through code that
 * cannot declare it.
 */
package app.download.core;

public class WrappedException  extends RuntimeException {
    public WrappedException(Exception exception) {
        super(StringHelper.getString(""), exception);
    }
}
