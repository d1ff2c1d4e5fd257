/*
 * Handles the response of a VIP info request for one user key. Both paths dismiss the loading
 * dialog first; a failure goes to the presenter's handleWxError, and a success saves non-null VIP
 * info under the key and notifies the view if it is still attached.
 */
package app.download.core;

import com.sdk.globals.payment.bean.UserInfo;

public final class VipInfoCallback extends ResponseHandler2<Object> {
    public final VipLoginPresenter loginHandler;
    public final String userKey;

    public VipInfoCallback(VipLoginPresenter loginHandler, String userKey) {
        this.loginHandler = loginHandler;
        this.userKey = userKey;
    }

    @Override
    public void process(AdException2 failure) {
        LoadingDialogHelper.Holder.INSTANCE.dismiss();
        VipLoginPresenter.handleWxError(loginHandler, StringHelper.getString("") + failure);
    }

    @Override
    public void deliver(Object result) {
        UserInfo.VipInfo vipInfo = (UserInfo.VipInfo) result;
        LoadingDialogHelper.Holder.INSTANCE.dismiss();
        if (vipInfo != null) {
            VipLoginPresenter.saveVipInfo(userKey, vipInfo, StringHelper.getString(""));
        }
        // The view is told even when the VIP info is null, but only while it is attached.
        if (loginHandler.isViewAttached()) {
            loginHandler.view.onVipLoaded(vipInfo);
        }
    }
}
