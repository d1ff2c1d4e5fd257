// Stand-in for the ad SDK's JsBridgeHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridgeHolder {
    public JsBridgeHolder(com.bytedance.sdk.component.adexpress.webpool.JsBridgeCallback p0) {}
    public JsBridgeHolder() {}
    public void setBridge(com.bytedance.sdk.component.adexpress.webpool.JsBridgeCallback p0) {}
    public void setBridge(java.lang.Object p0) {}
}
