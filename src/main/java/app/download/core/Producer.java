package app.download.core;

/**
 * Supplies an untyped object from call, which declares no checked exceptions.
 */
public interface Producer {
    Object call();
}
