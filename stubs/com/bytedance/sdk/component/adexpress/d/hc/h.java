// Stand-in for the ad SDK's template loader (obfuscated name): fetches no template and reports the load as done.
package com.bytedance.sdk.component.adexpress.d.hc;

import com.bytedance.sdk.component.adexpress.cache.h.d;

public class h {
    private static final h INSTANCE = new h();

    public static h d() {
        return INSTANCE;
    }

    public void d(String category, String templateId, String templateVersion, String jsVersion,
                  String signToken, String business, d callback) {
        if (callback != null) callback.hc();
    }
}
