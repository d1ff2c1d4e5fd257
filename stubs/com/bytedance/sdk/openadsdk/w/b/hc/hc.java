// Stand-in for the ad SDK's mediated splash ad: what a mediated load hands back; no mediated ad is ever loaded, so it has no values, shows nothing and keeps the listeners it is handed.
package com.bytedance.sdk.openadsdk.w.b.hc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

public class hc extends gb {
    public com.bytedance.sdk.openadsdk.w.b.d.b downloadListener;
    public com.bytedance.sdk.openadsdk.c.d.hc.d.d adListener;
    public com.bytedance.sdk.openadsdk.c.d.hc.d.hc cardListener;

    public Map<String, Object> u() {
        return null;
    }

    public int c() {
        return 0;
    }

    public View b() {
        return null;
    }

    public View hc() {
        return null;
    }

    public PluginValueSet d() {
        return null;
    }

    public void d(Double price) {
    }

    public void d(Double price, String code, String message) {
    }

    public void hc(Double price) {
    }

    public com.bytedance.sdk.openadsdk.mediation.manager.d.hc.d.h h() {
        return null;
    }

    public void d(ViewGroup container) {
    }

    public void d(ViewGroup container, Activity activity) {
    }

    public void an() {
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.b listener) {
        downloadListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.c.d.hc.d.d listener) {
        adListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.c.d.hc.d.hc listener) {
        cardListener = listener;
    }
}
