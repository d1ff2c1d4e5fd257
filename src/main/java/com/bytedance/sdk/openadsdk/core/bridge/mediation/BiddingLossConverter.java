/*
 * Converts an integer loss-reason code into the matching MediationConstant.BiddingLossReason
 * constant, the reverse direction of the other converters here. Codes 1 to 4 and 10001 have
 * constants, and any other code yields null. When the probed class is unavailable, the raw int
 * comes back boxed, so callers can receive an Integer, a constant or null.
 */
package com.bytedance.sdk.openadsdk.core.bridge.mediation;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import app.download.core.StringHelper;

/**
 * BiddingLossReason 转换器
 */
public class BiddingLossConverter {

    public static Boolean supported = null;

    /**
     * 判断所需的类是否存在，结果会被缓存
     */
    public static boolean isSupported() {
        if (supported == null) {
            try {
                Class.forName(StringHelper.getString(""));
                supported = true;
            } catch (Throwable throwable) {
                supported = false;
            }
        }
        return supported;
    }

    public static Object toBiddingLossReason(int reason) {
        // Example: reason 2 returns Integer 2 when the class is missing and TIME_OUT when it is
        // present.
        if (!isSupported()) {
            return reason;
        }
        try {
            switch (reason) {
                case 1:
                    return MediationConstant.BiddingLossReason.LOW_PRICE;
                case 2:
                    return MediationConstant.BiddingLossReason.TIME_OUT;
                case 3:
                    return MediationConstant.BiddingLossReason.NO_AD;
                case 4:
                    return MediationConstant.BiddingLossReason.AD_DATA_ERROR;
                case 10001:
                    return MediationConstant.BiddingLossReason.OTHER;
                default:
                    return null;
            }
        } catch (Throwable throwable) {
            // A failure while resolving the constants yields null rather than the raw code.
            return null;
        }
    }
}
