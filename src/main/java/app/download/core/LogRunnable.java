package app.download.core;

/** Logs, on the main thread, that a RetryingRequester gave up after its retries. */
public class LogRunnable implements Runnable {
    public final RetryingRequester requester;
    public final String message;

    public LogRunnable(RetryingRequester requester, String message) {
        this.requester = requester;
        this.message = message;
    }

    @Override
    public void run() {
        DownloadLogger.Holder.INSTANCE.log(true, message);
    }
}
