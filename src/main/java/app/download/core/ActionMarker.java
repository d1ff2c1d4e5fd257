/*
 * Empty marker interface with no members, so implementing it adds no behaviour.
 */
package app.download.core;

public interface ActionMarker {
}
