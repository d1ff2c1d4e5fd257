/*
 * One-time guard: the first init call sets the flag, and every later call returns at once.
 */
package app.download.core;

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
