/*
 * Maps an ad-ready status to a numeric code from 1 to 4, accepting either an Integer or one of the
 * MediationConstant.AdIsReadyStatus constants. isSupported probes once whether a required class
 * can be loaded and caches the answer in supported. When the probe fails, constant matching is
 * skipped and non-Integer input yields null.
 */
package com.bytedance.sdk.openadsdk.core.bridge.mediation;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import app.download.core.StringHelper;

/**
 * AdIsReadyStatus 转换器
 */
public class AdIsReadyConverter {
    public static Boolean supported = null;

    /**
     * 判断所需的类是否存在，结果会被缓存
     */
    public static boolean isSupported() {
        // Any Throwable from the lookup, including linkage errors, records false, and the probe is
        // not repeated afterwards.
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

    public static Integer toAdIsReadyStatus(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof Integer) {
            // Integers are treated as already encoded and are returned unchanged with no range
            // check, so 7 stays 7.
            return (int) object;
        }
        try {
            if (isSupported()) {
                // Comparison is by identity, so only the exact constant instances match; any other
                // object falls through to null.
                if (MediationConstant.AdIsReadyStatus.ADN_NO_READY_API == object) {
                    return 1;
                } else if (MediationConstant.AdIsReadyStatus.AD_IS_READY == object) {
                    return 2;
                } else if (MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED == object) {
                    return 3;
                } else if (MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY == object) {
                    return 4;
                }
            }
        } catch (Throwable e) {
            // A failure while touching the constants is logged, and the method still returns null.
            LogUtils.logError(e);
        }
        return null;
    }
}
