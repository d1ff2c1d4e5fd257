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
}
