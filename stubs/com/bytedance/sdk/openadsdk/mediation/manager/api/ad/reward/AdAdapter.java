// Stand-in for the ad SDK's mediation manager of a rewarded ad: what the host reads of the ad behind a bridge.
package com.bytedance.sdk.openadsdk.mediation.manager.api.ad.reward;

public interface AdAdapter {
}
