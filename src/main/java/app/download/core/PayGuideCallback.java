/*
 * Response handler for a pay-guide order, holding the order id, VIP info and guide listener.
 */
package app.download.core;

import com.sdk.globals.payment.bean.UserInfo;

public final class PayGuideCallback extends ResponseHandler2 {

    public final PayGuideListener guideListener;
    public final String orderId;
    public final UserInfo.VipInfo vipInfo;

    public PayGuideCallback(String orderId, UserInfo.VipInfo vipInfo, PayGuideListener guideListener) {
        this.orderId = orderId;
        this.vipInfo = vipInfo;
        this.guideListener = guideListener;
    }

    @Override
    public void process(AdException2 error) {
        if (guideListener != null) {
            ToastUtils.showLongToast(StringHelper.getString(""));
        }
    }

    @Override
    public void deliver(Object rawResponse) {
        // rawResponse must be a String or this cast throws; work then continues in an
        // OrderResultRunnable posted with this callback to the SdkGlobals handler.
        final String data = (String) rawResponse;
        SdkGlobals.Holder.INSTANCE.handler.post(new OrderResultRunnable(this));
    }

}
