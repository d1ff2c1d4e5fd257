// Stand-in for the ad SDK's AdAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.manager.api.ad.reward;

public class AdAdapter {
}
