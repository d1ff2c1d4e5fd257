// Stand-in for the ad SDK's IAdService: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus;

public class IAdService {
}
