package app.download.core;

/**
 * A job that hands back a result and throws no checked exception
 */
public interface SafeCallable {

    Object get();
}
