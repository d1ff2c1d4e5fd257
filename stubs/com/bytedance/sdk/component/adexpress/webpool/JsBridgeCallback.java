// Stand-in for the ad SDK's pooled web view bridge: what a pooled web view's page talks to; no members are called.
package com.bytedance.sdk.component.adexpress.webpool;

public interface JsBridgeCallback {
}
