/*
 * Marker implementation that adds no members of its own.
 */
package app.download.core;

public final class NoOpMarker implements Marker {
}
