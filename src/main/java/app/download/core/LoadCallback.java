/*
 * Contract for receiving a result string together with an integer code.
 */
package app.download.core;

public interface LoadCallback {

    void onResult(String result, int code);
}
