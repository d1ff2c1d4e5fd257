/*
 * Receives log output, both as text messages and as thrown errors.
 */
package app.download.core;

public interface LogSink {
    void onMessage(String message);
    void onError(Throwable throwable);
}
