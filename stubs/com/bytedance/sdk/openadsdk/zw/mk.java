// Stand-in for the ad SDK's normalisation result of an ad network: no network's ad SDK is here, so there is no result (0).
package com.bytedance.sdk.openadsdk.zw;

public class mk {
    public static Integer b(String name) {
        return 0;
    }
}
