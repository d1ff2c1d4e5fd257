package app.download.core;

/**
 * Declares an empty marker interface with no methods to implement.
 */
public interface Marker9 {}
