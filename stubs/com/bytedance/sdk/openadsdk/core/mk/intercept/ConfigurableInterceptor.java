// Stand-in for the ad SDK's ConfigurableInterceptor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.intercept;

public class ConfigurableInterceptor {
    public void setForced(boolean p0) {}
    public void setLevel(int p0) {}
    public void setSkipCheck(boolean p0) {}
}
