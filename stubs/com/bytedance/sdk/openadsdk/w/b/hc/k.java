// Stand-in for the ad SDK's native ad (ad service, not rebuilt): no ad is ever loaded, so it has no values or views, shows nothing and keeps the listeners it is handed.
package com.bytedance.sdk.openadsdk.w.b.hc;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.Map;

public class k {
    public com.bytedance.sdk.openadsdk.he.d.hc.d.hc interactionListener;
    public com.bytedance.sdk.openadsdk.he.d.hc.d.b videoListener;
    public com.bytedance.sdk.openadsdk.w.b.d.b downloadListener;
    public com.bytedance.sdk.openadsdk.w.b.d.hc appListener;
    public com.bytedance.sdk.openadsdk.he.d.hc.d.d renderListener;
    public int winnerPrice;

    public int hc() {
        return 0;
    }

    public int b() {
        return 0;
    }

    public Map<String, Object> gb() {
        return null;
    }

    public View d() {
        return null;
    }

    public c an() {
        return null;
    }

    public h d(Activity activity) {
        return null;
    }

    public void d(com.bytedance.sdk.openadsdk.he.d.hc.d.hc listener) {
        interactionListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.he.d.hc.d.b listener) {
        videoListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.b listener) {
        downloadListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
        appListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.he.d.hc.d.d listener) {
        renderListener = listener;
    }

    // Keeps the winning bid price the mediation reports.
    public void d(int winnerPrice) {
        this.winnerPrice = winnerPrice;
    }

    public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d listener) {
    }

    public void d(Dialog dialog, Integer[] interactionTypes) {
    }

    public void d(String rewardEvent) {
    }

    public void d(boolean enable) {
    }

    public void c() {
    }

    public void u() {
    }
}
