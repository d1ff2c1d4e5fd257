/*
 * Marker interface adding no members to Annotatable.
 */
package app.download.core;

public interface AdInterface extends Annotatable {
}
