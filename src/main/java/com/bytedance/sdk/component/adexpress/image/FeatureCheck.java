package com.bytedance.sdk.component.adexpress.image;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdConfig;

import app.download.core.StringHelper;

public class FeatureCheck {
    public static boolean isEnabledFor(String value) {
        return AdConfig.isEnabled() && isKnownValue(value);
    }

    public static boolean isKnownValue(String value) {
        return TextUtils.equals(value, StringHelper.getString(""))
                || TextUtils.equals(value, StringHelper.getString(""));
    }
    // Members that callers use and this piece lacks: plain values.
    public static boolean isSupported(java.lang.String p0) { return false; }
    // (end of added members)
}
