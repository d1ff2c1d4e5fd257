package app.download.core;

/** One-time set-up that HttpClientManager runs before its first client is built. */
public final class NetworkInit {

    private static volatile boolean initialized;

    private NetworkInit() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
