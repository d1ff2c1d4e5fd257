// Stand-in for the ad SDK's settings state: no settings are ever fetched, so it is never ready nor enabled.
package com.bytedance.sdk.openadsdk.core;

import android.util.SparseArray;

import java.util.function.Function;

public class SdkSettings2 {
    private static final SdkSettings2 INSTANCE = new SdkSettings2();

    public static SdkSettings2 getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public void refresh() {
    }

    public String getSessionId() {
        return "";
    }

    // No host bridge is handed in, so callers skip their bridge calls.
    public Function<SparseArray<Object>, Object> getBridgeFunction(int type) {
        return null;
    }

    public Function<SparseArray<Object>, Object> getHandler(int type) {
        return getBridgeFunction(type);
    }

    public com.bytedance.sdk.openadsdk.wrapper.model.config.ConfigResponse getConfigResponse() {
        return null;
    }

    public String getNetworkType() {
        return "";
    }

    public boolean isDebugMode() {
        return false;
    }

    public void onVideoControl() {
    }

    public boolean isEnabled(android.content.Context context) {
        return false;
    }

    public boolean isAvailable(android.content.Context context) {
        return false;
    }

    public boolean hasPermission(android.content.Context context) {
        return false;
    }

    public org.json.JSONObject getWebViewConfig() {
        return null;
    }

    public void ensureInitialized() {
    }
}
