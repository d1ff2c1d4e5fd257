// Stand-in for the ad SDK's ReportConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class ReportConfig {
    public java.lang.Object getId() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getUrl() { return null; }
}
