// Stand-in for the ad SDK's AdActionBase: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.adclick;

public class AdActionBase {
    public java.lang.Object adModel;
    public java.lang.Object codeId;
    public boolean downloadMode;
    public boolean hasRequested;
    public java.lang.Object pendingFlag;
    public java.lang.Object status;
    public boolean openDeepLink() { return false; }
}
