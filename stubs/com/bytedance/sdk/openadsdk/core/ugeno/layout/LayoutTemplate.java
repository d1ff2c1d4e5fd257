// Stand-in for the ad SDK's LayoutTemplate: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.layout;

public class LayoutTemplate {
    public java.lang.Object getData() { return null; }
    public java.lang.Object getId() { return null; }
    public java.lang.Object getMd5() { return null; }
    public java.lang.Object getUrl() { return null; }
    public java.lang.Object getVersion() { return null; }
}
