// Stand-in for the ad mediation SDK's BidRequest: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding;

public class BidRequest {
    public java.lang.Object adCount;
    public java.lang.Object adInfos;
    public java.lang.Object adSlot;
    public java.lang.Object isConcurrent;
    public java.lang.Object slotConfig;
}
