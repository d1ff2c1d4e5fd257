// Stand-in for the ad SDK's ReportWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction;

public class ReportWrapper {
    public java.lang.Object activity;
    public java.lang.String adInfo;
    public java.lang.Object reportType;
    public void onClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.settings2.ClickInfo p1) {}
}
