// Stand-in for the ad SDK's TemplateInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class TemplateInfo {
    public java.lang.String getId() { return null; }
    public java.lang.String getKey() { return null; }
    public java.lang.Object getMd5() { return null; }
    public java.lang.String getUrl() { return null; }
}
