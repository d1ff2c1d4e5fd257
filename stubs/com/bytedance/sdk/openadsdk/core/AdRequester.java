// Stand-in for the ad SDK's requester to its ad server: the server is out of reach, so each request ends in the callback's error.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdEvent;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;

import org.json.JSONObject;

public class AdRequester {
    public static final int ERROR_NO_SERVER = -1;

    public interface Callback<T> {
        void onError(int code, String msg);

        void onSuccess(T result);
    }

    public void postJson(JSONObject body, Callback<HttpResponse> callback) {
        if (callback != null) {
            callback.onError(ERROR_NO_SERVER, "");
        }
    }

    public void fetchDeepLink(AdInfo adInfo, String requestId, Object requestExtra, Callback<JSONObject> callback, int mode,
            long delayMillis) {
        if (callback != null) {
            callback.onError(ERROR_NO_SERVER, "");
        }
    }

    // The server is out of reach: no ad info is preloaded.
    public void preloadAdInfo(com.bytedance.sdk.openadsdk.core.settings2.AdModel model, String adKey) {
    }

    public interface RequestCallback {
        void onSuccess(AdResponse response, AdEvent event);

        void onError(int code, String message, AdEvent event);
    }

    public interface RewardCheckCallback extends Callback<ApiResponses.RewardCheck> {
    }

    public interface NetworkCallback {
        void onResult(boolean success, long firstByteTime, long duration);
    }

    // The server is out of reach: the request for ads of the slot fails.
    public void loadAd(AdSlotInfo adSlot, TrackingSession session, int adType, RequestCallback callback) {
        if (callback != null) {
            callback.onError(ERROR_NO_SERVER, "", null);
        }
    }

    // The server is out of reach: the ad's check request fails.
    public void requestNetwork(String url, String body, NetworkCallback callback) {
        if (callback != null) {
            callback.onResult(false, 0L, 0L);
        }
    }
}
