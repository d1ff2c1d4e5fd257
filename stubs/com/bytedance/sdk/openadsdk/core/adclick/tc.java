// Stand-in for the ad SDK's tc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.adclick;

public class tc {
}
