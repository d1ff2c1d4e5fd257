package app.download.core;

/**
 * Empty marker interface with no methods.
 */
public interface ResourceStore {
}
