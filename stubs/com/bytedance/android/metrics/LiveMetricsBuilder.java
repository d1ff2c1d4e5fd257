// Stand-in for the ad SDK's LiveMetricsBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.android.metrics;

public class LiveMetricsBuilder {
    public void roomId(long p0) {}
}
