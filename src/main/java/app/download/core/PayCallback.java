package app.download.core;

/**
 * Hears how creating an order ended: the order id to pay, or why there is none
 */
public interface PayCallback {
    void reportFailure(int code, String message);

    void requestPayment(String orderId);
}
