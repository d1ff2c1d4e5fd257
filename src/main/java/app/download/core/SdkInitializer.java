/*
 * Starts the SDK by asking the AppConfigLoader singleton to load its configuration, and passes the
 * callback through for the result.
 */
package app.download.core;

public final class SdkInitializer {

    public static class Holder {
        public static final SdkInitializer INSTANCE = new SdkInitializer();
    }

    public void start(BooleanCallback callback) {
        AppConfigLoader.SingletonHolder.instance.loadConfig(callback);
    }
}
