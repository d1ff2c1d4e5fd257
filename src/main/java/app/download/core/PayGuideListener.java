/*
 * Listener that is called through onUploaded with an order id and VIP info.
 */
package app.download.core;

import com.sdk.globals.payment.bean.UserInfo;

public interface PayGuideListener {

    void onUploaded(String orderId, UserInfo.VipInfo vipInfo);
}
