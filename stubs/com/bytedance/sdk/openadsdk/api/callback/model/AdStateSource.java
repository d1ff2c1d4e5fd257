// Stand-in for the ad SDK's AdStateSource: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.callback.model;

public class AdStateSource {
}
