// Stand-in for the ad mediation SDK's ad of an ad network adapter: it keeps the extra values, bid price and ad type its adapter gives it.
package com.bytedance.msdk.hc;

import java.util.HashMap;
import java.util.Map;

public class b {
    public final Map<String, Object> extra = new HashMap<>();
    public final Map<String, Object> mediaExtra = new HashMap<>();
    public double price;
    public int adType;
    // The listener the app sets on the ad (none until it sets one).
    public Object h_3;
    // The app's listener of the ad's app download (none until it sets one).
    public com.bytedance.msdk.api.c.d.hc_2 b_3;
    // The app's listeners of the ad's interactions (express and native) and of its video (none until it sets them).
    public com.bytedance.msdk.api.c.d.b.d an_3;
    public com.bytedance.msdk.api.c.d.h.hc d_4;
    public com.bytedance.msdk.api.c.d.h.gb hc_3;
    public int adStyle;
    public final Map<String, Object> reportValues = new HashMap<>();
    public boolean ready;
    public int interactionType;

    public void b(Map<String, Object> values) {
        extra.clear();
        if (values != null) {
            extra.putAll(values);
        }
    }

    public void c(Map<String, Object> values) {
        mediaExtra.clear();
        if (values != null) {
            mediaExtra.putAll(values);
        }
    }

    public void d(double price) {
        this.price = price;
    }

    public double kb() {
        return price;
    }

    public void k(int adType) {
        this.adType = adType;
    }

    public void h(boolean ready) {
        this.ready = ready;
    }

    public void mq(int interactionType) {
        this.interactionType = interactionType;
    }

    public Map<String, Object> j() {
        return extra;
    }

    // The ad's members that its network fills: this base has no network behind it.
    public boolean cw() {
        return false;
    }

    public boolean tr() {
        return false;
    }

    public long xi() {
        return 0L;
    }

    public long yb() {
        return 0L;
    }

    public String ai() {
        return null;
    }

    public Integer an() {
        return null;
    }

    public boolean u() {
        return false;
    }

    public void d(android.app.Activity activity, Object view, String slotId) {
    }

    public void yo() {
    }

    public void m() {
    }

    public void d(android.view.ViewGroup viewGroup) {
    }

    public void d(android.view.ViewGroup viewGroup, android.app.Activity activity) {
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
    }

    public void mk(int adStyle) {
        this.adStyle = adStyle;
    }

    public void d(String key, Object value) {
        if (key != null && value != null) {
            reportValues.put(key, value);
        }
    }

    public boolean jh() {
        return false;
    }

    public android.view.View tt() {
        return null;
    }

    public void d(android.app.Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d listener) {
    }

    public void d(android.app.Dialog dialog, Integer[] interactionTypes) {
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.b listener) {
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.c vg() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.h d(android.app.Activity activity) {
        return null;
    }

    public void mt(String rewardEvent) {
    }

    public void mk() {
    }

    public void tc(boolean enable) {
    }
}
