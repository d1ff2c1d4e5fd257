// Stand-in for the ad SDK's JsBridgeHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridgeHolder {
}
