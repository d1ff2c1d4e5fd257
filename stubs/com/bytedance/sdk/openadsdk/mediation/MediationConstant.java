// Stand-in for the ad SDK's MediationConstant: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public static class AdIsReadyStatus {
        public static java.lang.Object ADN_NO_READY_API;
        public static java.lang.Object AD_IS_EXPIRED;
        public static java.lang.Object AD_IS_NOT_READY;
        public static java.lang.Object AD_IS_READY;
    }
    public static class BiddingLossReason {
        public static java.lang.Object AD_DATA_ERROR;
        public static java.lang.Object LOW_PRICE;
        public static java.lang.Object NO_AD;
        public static java.lang.Object OTHER;
        public static java.lang.Object TIME_OUT;
    }
}
