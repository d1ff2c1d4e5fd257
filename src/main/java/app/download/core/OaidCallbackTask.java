/*
 * Holds an OaidCallback and an OaidException, and when run passes the exception to onOaidError, so
 * the error is delivered by whatever executes this Runnable.
 */
package app.download.core;


public class OaidCallbackTask implements Runnable {
    public final OaidCallback callback;
    public final OaidException result;

    public OaidCallbackTask(AdvertisingIdProvider2 advertisingIdProvider2, OaidCallback callback, OaidException result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onOaidError(result);
    }
}
