/*
 * Runnable that, when run, passes its stored message to the shared DownloadLogger instance's log
 * call with the flag set to true.
 */
package app.download.core;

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
