// Stand-in for the ad SDK's ad video helper: no ad is loaded, so its length is 0.
package com.bytedance.sdk.openadsdk.core.sy;

public class qy {
    public static double an(dc ad) {
        return 0;
    }
}
