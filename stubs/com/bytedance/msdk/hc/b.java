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
}
