// Stand-in for the device-security SDK's background log task (renamed into this package).
package app.download.core;

public class LogCleanerTask implements Runnable {

    public final LogCleaner cleaner;

    public LogCleanerTask(LogCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void run() {
        cleaner.clean();
    }
}
