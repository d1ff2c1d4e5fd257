// Stand-in for the ad SDK's ReportSink: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.net;

public class ReportSink {
    public android.content.Context put(java.lang.String p0, java.lang.String p1) { return null; }
}
