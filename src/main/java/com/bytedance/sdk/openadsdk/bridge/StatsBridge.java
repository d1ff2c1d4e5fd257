/*
 * Static helpers forward URL routing and event reports to a log adapter found through
 * LogBridge.findLogAdapter; when no adapter is found, each helper does nothing or hands back its
 * input. resolveUrl calls adapter ID 1 and may replace the URL and add headers to the request.
 * reportEvent and reportEventChecked encode the JSON body with EncodeUtils and send it, with the
 * event type, through IDs 2 and 3.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.text.TextUtils;

import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.utils.EncodeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.openadsdk.core.bridge.mediation.LogBridge;

/**
 * 日志事件上报代理
 */
public final class StatsBridge extends BaseBridge {

    public static Bridge sTarget;

    public static String resolveUrl(BaseRequest request, String url) {
        //路由代理，如果返回新的URL则返回，否则使用原始URL
        Bridge adapter = LogBridge.findLogAdapter(StringHelper.getString(""));
        if (adapter == null) return url;
        // A null result, whether from the adapter itself or from BaseBridge.call failing, keeps
        // the original URL and adds no headers.
        Map<String, Object> result = adapter.call(1, url);
        if (result == null) return url;
        String newUrl = (String) result.get(StringHelper.getString(""));
        // An empty or missing replacement keeps the incoming URL, but any returned headers below
        // are still applied.
        if (!TextUtils.isEmpty(newUrl)) url = newUrl;
        Map<String, String> headers = (Map<String, String>) result.get(StringHelper.getString(""));
        if (headers != null && !headers.isEmpty()) {
            Set<String> s = headers.keySet();
            for (String key : s) {
                request.addHeader(key, headers.get(key));
            }
        }
        return url;
    }

    public static void reportEvent(JSONObject body, int type) {
        // Any error, including one from a null body, is swallowed, so reporting never throws to
        // the caller.
        try {
            Bridge adapter = LogBridge.findLogAdapter(StringHelper.getString(""));
            if (adapter == null) return;
            String encodeBody = EncodeUtils.encode(body.toString()).toString();
            Map<String, Object> params = new HashMap<>();
            params.put(StringHelper.getString(""), encodeBody);
            params.put(StringHelper.getString(""), type);
            adapter.call(2, params);
        } catch (Throwable ignored) {
        }
    }

    public static void reportEventChecked(JSONObject body, int type) {
        try {
            Bridge adapter = LogBridge.findLogAdapter(StringHelper.getString(""));
            // Unlike reportEvent, a null body is turned away before encoding instead of failing
            // inside the try.
            if (adapter == null || body == null) return;
            String encodeBody = EncodeUtils.encode(body.toString()).toString();
            Map<String, Object> params = new HashMap<>();
            params.put(StringHelper.getString(""), encodeBody);
            params.put(StringHelper.getString(""), type);
            adapter.call(3, params);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public String getName() {
        return StringHelper.getString("");
    }
}
