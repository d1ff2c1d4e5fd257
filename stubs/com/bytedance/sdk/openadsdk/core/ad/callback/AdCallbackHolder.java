// Stand-in for the ad SDK's AdCallbackHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class AdCallbackHolder {
}
