package app.download.core;

/**
 * Supplies an untyped result through getResult.
 */
public interface ResultSource {
    Object getResult();
}
