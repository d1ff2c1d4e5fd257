package app.download.core;

/**
 * Marker interface with a type parameter.
 */
public interface GenericMarker<T> {
}
