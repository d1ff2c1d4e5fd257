// Stand-in for the ad SDK's ActionHost: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.host;

public class ActionHost {
}
