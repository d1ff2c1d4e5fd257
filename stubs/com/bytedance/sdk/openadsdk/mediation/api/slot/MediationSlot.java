// Stand-in for the ad SDK's MediationSlot: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.api.slot;

public class MediationSlot {
}
