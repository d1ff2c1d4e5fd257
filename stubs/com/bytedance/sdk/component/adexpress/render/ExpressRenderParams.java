// Stand-in for the ad SDK's ExpressRenderParams: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.render;

public class ExpressRenderParams {
    public java.lang.Object getCode() { return null; }
    public java.lang.Object getHeight() { return null; }
    public java.lang.Object getMessage() { return null; }
    public java.lang.Object getWidth() { return null; }
    public boolean isSuccess() { return false; }
}
