// Stand-in for the ad SDK's JsBridgeCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridgeCallback {
}
