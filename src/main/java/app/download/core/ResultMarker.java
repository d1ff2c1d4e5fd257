/*
 * Marker interface with no members.
 */
package app.download.core;

public interface ResultMarker {
}
