// Stand-in for the ad SDK's LoadCallbacks: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.reward.callback;

public class LoadCallbacks {
}
