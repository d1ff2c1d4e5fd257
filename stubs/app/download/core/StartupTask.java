// Stand-in for the app-update SDK: its start task (no update server: it has nothing to fetch).
package app.download.core;

public final class StartupTask implements Runnable {
    public static final StartupTask INSTANCE = new StartupTask();

    @Override
    public void run() {
        UpdateLog.info("");
    }
}
