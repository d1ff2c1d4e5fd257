/*
 * Logger that forwards retry-interceptor messages to LogHub's debug output, but only while its
 * debug flag is set.
 */
package app.download.core;

public class LogCallback implements RetryInterceptor2.Logger {
    public boolean debug;

    public LogCallback(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void log(String message) {
        if (debug) {
            LogHub.debug(StringHelper.getString(""), message);
        }
    }
}
