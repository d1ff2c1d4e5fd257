// Stand-in for the ad SDK's deep-link open reporter (obfuscated name b): nothing is reported.
package com.bytedance.sdk.openadsdk.core.uo;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class b {
    public static void hc(AdModel adModel, String url, String result) {
    }
}
