/*
 * Result callback for one id lookup: either a success string or the exception that ended it.
 */
package app.download.core;

public interface OaidCallback {
    void onOaidReceived(String oaid);

    void onOaidError(Exception error);
}
