// Stand-in for the ad SDK's landing-page filter of an ad: the known hosts and its blocking rules (none are configured here).
package com.bytedance.sdk.openadsdk.core.settings2;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class WebUrlFilter {
    public static final Set<String> loggedUrls = Collections.synchronizedSet(new HashSet<String>());

    public void writeToJson(JSONObject target) {
    }

    // No rule blocks a page dialog.
    public static boolean reportIntercept(AdRequestUtils adInfo, int dialogType, String message) {
        return false;
    }

    // No rule blocks a request.
    public static boolean shouldInterceptRequest(WebView view, AtomicInteger navigationCount, AdRequestUtils adInfo,
            WebResourceRequest request, boolean force, boolean recentlyLoaded) {
        return false;
    }

    // No rule blocks an address.
    public static boolean shouldInterceptUrl(WebView view, AtomicInteger navigationCount, AdRequestUtils adInfo,
            String url, boolean force, boolean recentlyLoaded) {
        return false;
    }
}
