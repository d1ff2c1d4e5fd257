// Stand-in for the ad SDK's AdModel: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.model.ad.slot;

public class AdModel {
}
