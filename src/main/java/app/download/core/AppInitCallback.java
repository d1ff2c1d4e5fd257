/*
 * Logs at debug level the boolean result passed to it, together with the initializer's channel,
 * and changes no state.
 */
package app.download.core;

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
