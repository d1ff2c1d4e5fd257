package app.download.core;

/** Thrown where a value that Java code handed in is null although it may not be. */
public final class JavaNpeException extends NullPointerException {
    public JavaNpeException() {
        super();
    }
}
