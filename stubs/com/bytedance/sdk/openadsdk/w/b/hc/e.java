// Stand-in for the ad SDK's rewarded video ad (ad service, not rebuilt): it keeps the listeners the app sets and its extra values; no ad plays here.
package com.bytedance.sdk.openadsdk.w.b.hc;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class e extends gb {
    public final Map<String, Object> extra = new HashMap<>();
    public long expireTime;
    public int interactionType;
    public com.bytedance.sdk.openadsdk.w.b.d.b downloadListener;
    public com.bytedance.sdk.openadsdk.vv.d.hc.d.d rewardListener;
    public com.bytedance.sdk.openadsdk.vv.d.hc.d.d againRewardListener;
    public com.bytedance.sdk.openadsdk.vv.d.hc.d.hc appRewardListener;

    public int d() {
        return interactionType;
    }

    public long c() {
        return expireTime;
    }

    public Map<String, Object> hc() {
        return extra;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.b listener) {
        downloadListener = listener;
    }

    public void hc(com.bytedance.sdk.openadsdk.vv.d.hc.d.d listener) {
        rewardListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.vv.d.hc.d.d listener) {
        againRewardListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.vv.d.hc.d.hc listener) {
        appRewardListener = listener;
    }

    // Shows the ad: no ad SDK is loaded, so nothing shows.
    public void d(Activity activity) {
    }

    public void d(Activity activity, Object view, String slotId) {
    }
}
