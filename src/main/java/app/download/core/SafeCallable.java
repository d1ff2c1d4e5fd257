package app.download.core;

/**
 * Supplies an untyped object through get, which declares no checked exceptions.
 */
public interface SafeCallable {

    Object get();
}
