// Stand-in for the ad SDK's DislikeGroup: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.dislike.model;

public class DislikeGroup {
}
