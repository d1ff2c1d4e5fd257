/*
 * Response handler that turns a payment info string into an Alipay launch for the given activity
 * and order, or reports the error to the callback.
 */
package app.download.core;

import android.app.Activity;

public final class PaymentActivityHandler extends ResponseHandler2<String> {
    public final Activity activity;
    public final String orderId;
    public final ResultCallback2 callback;

    public PaymentActivityHandler(Activity activity, String orderId, ResultCallback2 callback) {
        this.activity = activity;
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public void deliver(String payInfo) {
        // On success, the payInfo from the response goes straight to AliPayLauncher along with the
        // stored order id and callback.
        AliPayLauncher.startAliPay(activity, orderId, payInfo, callback);
    }

    @Override
    public void process(AdException2 error) {
        // Failures reach the callback as the exception's errorCode and message, and Alipay is not
        // started.
        callback.onFail(error.errorCode, error.getErrorMessage());
    }
}
