/*
 * Holds the AppInitializer passed in, fixed for the listener's lifetime.
 */
package app.download.core;

public final class AppUpdateListener {
    public final AppInitializer initializer;

    public AppUpdateListener(AppInitializer initializer) {
        this.initializer = initializer;
    }
}
