package app.download.core;

/**
 * Told by the core SDK whether its start (the pre-config load) succeeded.
 */
public final class AppInitCallback implements BooleanCallback {
    public final AppInitializer initializer;

    public AppInitCallback(AppInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onResult(boolean result) {
        AppLog.logDebugMessage(StringHelper.getString("") + result + StringHelper.getString("") + initializer.channel);
    }
}
