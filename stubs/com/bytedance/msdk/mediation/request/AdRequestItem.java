// Stand-in for the ad SDK's AdRequestItem: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation.request;

public interface AdRequestItem {
    default java.lang.String getSourceName() { return null; }
    default boolean isBiddingAd() { return false; }
}
