// Stand-in for the ad mediation SDK's BidRequest: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding2;

public class BidRequest {
    public java.lang.Object adList;
    public boolean adSlot;
    public java.lang.Object cacheFirst;
    public java.lang.Object configList;
    public java.lang.Object loadCount;
    public boolean slotConfig;
}
