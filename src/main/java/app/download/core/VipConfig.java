/*
 * Reads the signed-in user's VIP type from SdkGlobals, giving 0 when there is no user or no VIP
 * info.
 */
package app.download.core;

import com.sdk.globals.payment.bean.UserInfo;

// The VIP type of the signed-in user (0 none, 1 lifetime, 2 year, 3 month): set only by a purchase or the server's VIP record.
public class VipConfig {

    public static int getVipType() {
        UserInfo userInfo = SdkGlobals.Holder.INSTANCE.userInfo;
        if (userInfo == null || userInfo.getVipInfo() == null) {
            return 0;
        }
        return userInfo.getVipInfo().getVipType();
    }
}
