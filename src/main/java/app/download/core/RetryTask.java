/*
 * Abstract response handler that carries the context of a VIP login attempt: the presenter,
 * account, VIP info, order id and a success flag, all fixed at construction for subclasses to use.
 */
package app.download.core;

import com.sdk.globals.payment.bean.UserInfo;

public abstract class RetryTask extends ResponseHandler2 {
    public final VipLoginPresenter presenter;
    public final String account;
    public final UserInfo.VipInfo vipInfo;
    public final String orderId;
    public final boolean success;

    public RetryTask(VipLoginPresenter presenter, String account, UserInfo.VipInfo vipInfo, String orderId, boolean success) {
        this.presenter = presenter;
        this.account = account;
        this.vipInfo = vipInfo;
        this.orderId = orderId;
        this.success = success;
    }
}
