/*
 * Runnable that hands a stored OAID string to a callback when run, so the delivery can be posted
 * to another thread; the adId argument is not kept.
 */
package app.download.core;


public class OaidIdCallbackTask implements Runnable {

    public final OaidCallback callback;
    public final String oaid;

    public OaidIdCallbackTask(AdvertisingIdProvider2 adId, OaidCallback callback, String oaid) {
        this.callback = callback;
        this.oaid = oaid;
    }

    @Override
    public void run() {
        OaidCallback callback = this.callback;
        String oaid = this.oaid;
        // The callback must be non-null; a null oaid is passed through unchanged.
        callback.onOaidReceived(oaid);
    }
}
