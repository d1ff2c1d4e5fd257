// Stand-in for the ad SDK's bridge holder: keeps the bridge a pooled web view is bound to, so it can be swapped on reuse.
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridgeHolder {
    private volatile JsBridgeCallback bridge;

    public JsBridgeHolder(JsBridgeCallback bridge) {
        this.bridge = bridge;
    }

    public void setBridge(JsBridgeCallback bridge) {
        this.bridge = bridge;
    }

    public JsBridgeCallback getBridge() {
        return bridge;
    }
}
