/*
 * Loading listener for a PayTask: onStart does nothing, and onFinish dismisses the task's loading
 * indicator.
 */
package app.download.core;

import com.alipay.sdk.app.PayTask;

public class PayTaskLoadingHandler implements PayUiCallbacks.PayLoadingListener {
    public final PayTask payTask;

    public PayTaskLoadingHandler(PayTask payTask) {
        this.payTask = payTask;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        payTask.dismissLoading();
    }
}
