package app.download.core;

/**
 * The app's listener that it hands to the app-update SDK.
 */
public final class AppUpdateListener {
    public final AppInitializer initializer;

    public AppUpdateListener(AppInitializer initializer) {
        this.initializer = initializer;
    }
}
