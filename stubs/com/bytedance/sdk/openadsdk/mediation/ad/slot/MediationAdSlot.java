// Stand-in for the ad SDK's MediationAdSlot: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.ad.slot;

public class MediationAdSlot {
}
