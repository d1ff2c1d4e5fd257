package app.download.core;

/**
 * Hands the uploaded VIP information of an order to its listener on the main thread
 */
public final class OrderResultRunnable implements Runnable {

    public final PayGuideCallback callback;

    public OrderResultRunnable(PayGuideCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.guideListener != null) {
            callback.guideListener.onUploaded(callback.orderId, callback.vipInfo);
        }
    }
}
