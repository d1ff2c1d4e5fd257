package app.download.core;

/** Prints the HTTP log lines, only in debug mode. */
public class LogCallback implements RetryInterceptor2.Logger {
    public boolean debug;

    public LogCallback(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void log(String message) {
        if (debug) {
            LogHub.debug("HttpClient", message);
        }
    }
}
