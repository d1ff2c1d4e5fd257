// Stand-in for the ad SDK's InitConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.init.config.custom.data;

public class InitConfig {
    public java.lang.Object getAppId() { return null; }
    public java.lang.Object getAppName() { return null; }
    public java.lang.Object getChildDirected() { return null; }
    public java.lang.Object getCustomData() { return null; }
    public java.lang.Object getExtraMap() { return null; }
    public java.lang.Object getKeywords() { return null; }
    public java.lang.Object getUserId() { return null; }
}
