/*
 * Marker interface adding nothing to ActivityProvider.
 */
package app.download.core;

public interface BaseView extends ActivityProvider {
}
