// Stand-in for the ad SDK's AdInfo3: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdInfo3 {
    public java.lang.Object getCount() { return null; }
    public java.lang.Object getIcon() { return null; }
    public int getLevel() { return 0; }
    public java.lang.Object getStatus() { return null; }
    public java.lang.Object getTag() { return null; }
    public java.lang.Object getUrl() { return null; }
    public void setCount(int p0) {}
}
