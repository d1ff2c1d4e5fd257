package app.download.core;

import com.sdk.globals.payment.bean.UserInfo;

/**
 * Hears that the VIP information of an order was uploaded
 */
public interface PayGuideListener {

    void onUploaded(String orderId, UserInfo.VipInfo vipInfo);
}
