// Stand-in for the ad SDK's network speed sampler: no ad request is timed here, so the recent speed is 0.
package com.bytedance.sdk.openadsdk.core.request;

public class SpeedStats {
    public static double getRecentSpeed() {
        return 0;
    }
}
