/*
 * Runnable that forwards the order id and VIP info held by a PayGuideCallback to that callback's
 * guide listener.
 */
package app.download.core;

public final class OrderResultRunnable implements Runnable {

    public final PayGuideCallback callback;

    public OrderResultRunnable(PayGuideCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The listener is read when run executes; if it is null then, nothing is delivered.
        if (callback.guideListener != null) {
            callback.guideListener.onUploaded(callback.orderId, callback.vipInfo);
        }
    }
}
