/*
 * Runs LogCleaner.cleanOldFiles for the given owner and passes any Exception it throws to
 * LogFileWriter.logThrowable instead of letting it escape run.
 */
package app.download.core;

public final class AdRunnable implements Runnable {

    public final LogCleaner owner;

    public AdRunnable(LogCleaner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            LogCleaner.cleanOldFiles(owner);
        } catch (Exception e) {
            LogFileWriter.logThrowable(e);
        }
    }
}
