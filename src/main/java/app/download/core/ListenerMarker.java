/*
 * Marker interface that declares no members and no behaviour.
 */
package app.download.core;

public interface ListenerMarker {}
