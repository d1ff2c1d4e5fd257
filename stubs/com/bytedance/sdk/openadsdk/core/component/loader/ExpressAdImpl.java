// Stand-in for the ad SDK's ExpressAdImpl: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.loader;

public class ExpressAdImpl {
}
