/*
 * Receives either a ConfigData result or an error code with a message.
 */
package app.download.core;

public interface ResultListener2 {
    void onResult(ConfigData result);

    void onError(int code, String message);
}
