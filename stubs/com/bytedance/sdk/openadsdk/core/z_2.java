// Stand-in for the ad SDK's load service that the mediation layer's adapters load ads through: no ad SDK is loaded here, so none is handed out.
package com.bytedance.sdk.openadsdk.core;

public class z_2 {
    // Loads feed ads for the slot: no ad SDK is loaded, so the listener hears nothing.
    public void d(com.bytedance.sdk.openadsdk.w.b.b.hc slot, com.bytedance.sdk.openadsdk.sy.d.hc.d.an listener) {
    }

    // Loads feed ads for the slot as feed ad models: no ad SDK is loaded, so the listener hears nothing.
    public void d(com.bytedance.sdk.openadsdk.w.b.b.hc slot, com.bytedance.sdk.openadsdk.sy.d.hc.d.hc listener) {
    }

    // Loads native ads for the slot: no ad SDK is loaded, so the listener hears nothing.
    public void hc(com.bytedance.sdk.openadsdk.w.b.b.hc slot, com.bytedance.sdk.openadsdk.sy.d.hc.d.an listener) {
    }

    // Loads a full-screen ad for the slot: no ad SDK is loaded, so the listener hears nothing.
    public void d(com.bytedance.sdk.openadsdk.w.b.b.hc slot, com.bytedance.sdk.openadsdk.sy.d.hc.d.c listener) {
    }

    // Loads a rewarded video ad for the slot: no ad SDK is loaded, so the listener hears nothing.
    public void d(com.bytedance.sdk.openadsdk.w.b.b.hc slot, com.bytedance.sdk.openadsdk.sy.d.hc.d.h listener) {
    }

    // Loads express ads for the slot: no ad SDK is loaded, so the listener hears nothing.
    public void b(com.bytedance.sdk.openadsdk.w.b.b.hc slot, com.bytedance.sdk.openadsdk.sy.d.hc.d.an listener) {
    }

    // Loads draw feed ads for the slot: no ad SDK is loaded, so the listener hears nothing.
    public void d(com.bytedance.sdk.openadsdk.w.b.b.hc slot, com.bytedance.sdk.openadsdk.sy.d.hc.d.b listener) {
    }

    // Loads a splash ad for the slot within the timeout: no ad SDK is loaded, so the listener hears nothing.
    public void d(com.bytedance.sdk.openadsdk.w.b.b.hc slot, com.bytedance.sdk.openadsdk.sy.d.hc.d.d listener, int timeoutMillis) {
    }
}
