package app.download.core;

/**
 * Starts the core SDK: loads its pre-config (AppConfigLoader) and reports whether that worked.
 */
public final class SdkInitializer {

    public static class Holder {
        public static final SdkInitializer INSTANCE = new SdkInitializer();
    }

    public void start(BooleanCallback callback) {
        AppConfigLoader.SingletonHolder.instance.loadConfig(callback);
    }
}
