/*
 * Empty marker interface with no members, so implementing it adds no behavior.
 */
package app.download.core;

public interface AdMarker2 {
}
