package app.download.core;

/**
 * Start-up flags of the attribution set-up (SplashActivity.bootstrap): done once a process.
 */
public final class GlobalFlags {
    public static boolean initialized;
    public static boolean running;
}
