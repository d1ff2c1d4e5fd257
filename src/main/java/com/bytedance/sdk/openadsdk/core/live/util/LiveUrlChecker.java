/*
 * Checks URLs against two prefixes. isExcludedModel and isExcludedInfo test an ad model's
 * parameter URL. isExcludedUrl also requires a file in the SDK whose lookup key depends on which
 * prefix matched.
 */
package com.bytedance.sdk.openadsdk.core.live.util;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;

import app.download.core.StringHelper;

public class LiveUrlChecker {

    /**
     * A null model, a null extra info or an empty URL all give false.
     */
    public static boolean isExcludedModel(AdModel model) {
        if (model == null) return false;
        ExtraInfo extra = model.getExtraInfo();
        return isExcludedInfo(extra);
    }

    public static boolean isExcludedInfo(ExtraInfo extra) {
        if (extra == null) return false;

        String url = extra.getParamUrl();
        if (TextUtils.isEmpty(url)) return false;

        return url.startsWith(StringHelper.getString(""))
                || url.startsWith(StringHelper.getString(""));
    }

    /**
     * The first prefix that matches picks the key. A URL matching neither prefix gives false
     * without any file lookup.
     */
    public static boolean isExcludedUrl(String url) {
        if (url == null) return false;

        // Each accepted prefix has its own lookup key
        String key;
        if (url.startsWith(StringHelper.getString(""))) {
            key = "";
        } else if (url.startsWith(StringHelper.getString(""))) {
            key = "";
        } else {
            return false;
        }

        // The result depends on both the prefix and hasFileInSdk finding a file for the chosen
        // key.
        return AppEnvUtils.hasFileInSdk(StringHelper.getString(key));
    }
}
