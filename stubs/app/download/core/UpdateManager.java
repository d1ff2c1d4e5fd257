// Stand-in for the app-update SDK: its listener and event report (kept in the log only: no update server).
package app.download.core;

public final class UpdateManager {
    public static UpdateListenerAdapter listener;

    public static void report(String event, String first, String second, String third) {
        UpdateLog.info(event);
    }
}
