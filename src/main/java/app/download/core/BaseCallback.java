/*
 * Marker interface adding nothing beyond ActivityProvider's methods.
 */
package app.download.core;

public interface BaseCallback extends ActivityProvider {
}
