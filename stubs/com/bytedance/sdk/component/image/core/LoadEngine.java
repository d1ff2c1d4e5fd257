// Stand-in for the ad SDK's LoadEngine: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.core;

public class LoadEngine {
    public com.bytedance.sdk.component.image.core.decode.BitmapDecoder getBitmapDecoder(com.bytedance.sdk.component.image.core.LoadContext p0) { return null; }
    public java.lang.Object getExecutor() { return null; }
    public com.bytedance.sdk.component.image.NetClient getNetClient() { return null; }
    public void onFetchFailed() {}
}
