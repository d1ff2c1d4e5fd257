package app.download.core;

/**
 * Marker interface.
 */
public interface TagMarker {}
