// Stand-in for the mediation SDK's network helper for requests: the active network's type and the SIM operator's name,
// or null without a network.
package com.bytedance.msdk.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    public static NetworkInfo getNetworkInfo(Context context) {
        com.bytedance.msdk.common.NetworkInfo info = com.bytedance.msdk.common.NetworkUtils.getNetworkInfo(context);
        if (info == null) {
            return null;
        }
        String carrier = "";
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null && telephony.getSimOperatorName() != null) {
                carrier = telephony.getSimOperatorName();
            }
        } catch (Exception ignored) {
        }
        return new NetworkInfo(info.type, carrier);
    }
}
