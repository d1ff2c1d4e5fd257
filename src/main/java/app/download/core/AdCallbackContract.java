/*
 * Marker interface that adds nothing beyond ActivityProvider's members.
 */
package app.download.core;

public interface AdCallbackContract extends ActivityProvider {
}
