/*
 * Callback for one payment step: report a failure code and message, or request payment for an
 * order id.
 */
package app.download.core;

public interface PayCallback {
    void reportFailure(int code, String message);

    void requestPayment(String orderId);
}
