/*
 * Marker interface that adds no members to ActivityProvider.
 */
package app.download.core;

public interface Logger3
        extends ActivityProvider {

}
