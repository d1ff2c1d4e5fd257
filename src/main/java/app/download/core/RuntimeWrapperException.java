/*
 * An unchecked exception that carries another throwable as its cause.
 */
package app.download.core;

public class RuntimeWrapperException extends RuntimeException {
    public RuntimeWrapperException(Throwable th) {
        super(th);
    }
}
