// Stand-in for the ad SDK's ad-model helpers (obfuscated name): a stand-in ad carries no template, so there is none to preload.
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.component.adexpress.template.model.c;

public class wl {
    public static boolean gb(dc ad) {
        return false;
    }

    public static Object an(dc ad) {
        return null;
    }

    public static c tt(dc ad) {
        return null;
    }
}
