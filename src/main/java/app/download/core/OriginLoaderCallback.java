/*
 * Single-method callback interface that tells the implementer to use the origin loader.
 */
package app.download.core;

public interface OriginLoaderCallback {
    void useOriginLoader();
}
