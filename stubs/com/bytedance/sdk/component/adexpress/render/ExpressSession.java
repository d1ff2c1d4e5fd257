// Stand-in for the ad SDK's ExpressSession: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.render;

public class ExpressSession {
    public java.lang.String getMaterialId() { return null; }
    public int getOffset() { return 0; }
    public java.lang.Object getRenderMonitor() { return null; }
    public int getRenderTimeout() { return 0; }
    public java.lang.String getSourceType() { return null; }
    public boolean isFallbackMode() { return false; }
    public boolean isTimerMode() { return false; }
}
