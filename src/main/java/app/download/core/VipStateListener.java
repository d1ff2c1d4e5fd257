/*
 * Callbacks from the VIP flow: info loaded, expired or renewed, and payment finished.
 */
package app.download.core;

import com.sdk.globals.payment.bean.UserInfo;

public interface VipStateListener extends ActivityHost {

    void onVipLoaded(UserInfo.VipInfo vipInfo);

    void onVipExpired(UserInfo.VipInfo vipInfo);

    void onVipRenewed(UserInfo.VipInfo vipInfo);

    void onPaymentFinished(String title, String content, boolean vip);
}
