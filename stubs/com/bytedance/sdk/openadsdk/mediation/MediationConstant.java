// Stand-in for the ad SDK's MediationConstant: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public static class AdIsReadyStatus {
    }
    public static class BiddingLossReason {
    }
}
