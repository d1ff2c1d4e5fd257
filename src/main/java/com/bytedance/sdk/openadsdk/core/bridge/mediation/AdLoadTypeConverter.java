/*
 * Converts a load-type value to an int code: an Integer passes through unchanged,
 * TTAdLoadType.LOAD gives 3 and PRELOAD gives 1. Everything else gives -1, including null,
 * UNKNOWN, an unrecognized object and any input when the probed class is absent. The probe result
 * is cached in supported.
 */
package com.bytedance.sdk.openadsdk.core.bridge.mediation;

import com.bytedance.sdk.openadsdk.TTAdLoadType;

import app.download.core.StringHelper;

/**
 * AdLoadType 转换器
 */
public class AdLoadTypeConverter {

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


    public static int toLoadTypeCode(Object object) {
        if (object == null) {
            return -1;
        }
        if (object instanceof Integer) {
            return (int) object;
        }
        // When the probe failed, the TTAdLoadType comparisons are skipped and the method returns
        // -1.
        if (isSupported()) {
            try {
                if (TTAdLoadType.LOAD == object) {
                    return 3;
                } else if (TTAdLoadType.PRELOAD == object) {
                    return 1;
                } else if (TTAdLoadType.UNKNOWN == object) {
                    return -1;
                }
            } catch (Throwable throwable) {
                //ignore
            }
        }
        return -1;
    }
}
