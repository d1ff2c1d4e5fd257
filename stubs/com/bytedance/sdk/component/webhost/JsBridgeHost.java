// Stand-in for the ad SDK's JsBridgeHost: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.webhost;

public class JsBridgeHost {
}
