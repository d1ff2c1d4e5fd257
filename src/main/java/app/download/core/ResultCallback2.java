/*
 * Outcome callback: onSuccess gets a payment request, and onFail gets a code and message.
 */
package app.download.core;

public interface ResultCallback2 {
    void onSuccess(String paymentRequest, String failMessage);
    void onFail(int failCode, String failMessage);
}
