// Stand-in for the ad SDK's SplashResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.loading.model;

public class SplashResult {
    public void setErrorCode(int p0) {}
    public void setErrorMessage(java.lang.String p0) {}
    public void setStatusCode(int p0) {}
}
