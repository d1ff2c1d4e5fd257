/*
 * Marker interface that only inherits ActivityProvider's methods.
 */
package app.download.core;

public interface BaseService extends ActivityProvider {
}
