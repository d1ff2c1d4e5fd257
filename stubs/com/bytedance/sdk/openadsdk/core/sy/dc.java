// Stand-in for the ad SDK's dc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.sy;

public class dc {
}
