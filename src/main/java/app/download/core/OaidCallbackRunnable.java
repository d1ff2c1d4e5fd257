/*
 * When run, calls onOaidError on the stored callback with the stored exception; the
 * AdvertisingIdProvider3 given to the constructor is not kept.
 */
package app.download.core;


public class OaidCallbackRunnable implements Runnable {

    public final OaidCallback callback;
    public final OaidException result;

    public OaidCallbackRunnable(AdvertisingIdProvider3 advertisingIdProvider3, OaidCallback oaidCallback, OaidException oaidException) {
        this.callback = oaidCallback;
        this.result = oaidException;
    }

    @Override
    public void run() {
        this.callback.onOaidError(this.result);
    }
}
