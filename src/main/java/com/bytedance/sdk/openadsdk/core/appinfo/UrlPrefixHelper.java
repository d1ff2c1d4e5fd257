/*
 * Builds a URL by prefixing the configured URL prefix when one is set, or a fixed string
 * otherwise. String.valueOf turns a null path into "null".
 */
package com.bytedance.sdk.openadsdk.core.appinfo;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class UrlPrefixHelper {
    public static String buildUrl(String relativePath) {
        String baseUrl = SdkContext.getConfig().getUrlPrefix();
        return (TextUtils.isEmpty(baseUrl) ? StringHelper.getString("").concat(String.valueOf(relativePath)) : UiStringHelper.concatStrings(baseUrl, relativePath));
    }
}
