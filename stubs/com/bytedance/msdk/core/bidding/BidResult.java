// Stand-in for the ad mediation SDK's BidResult: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding;

public class BidResult {
    public java.lang.Object adInfos;
    public java.lang.Object bidId;
    public java.lang.Object extra;
    public boolean firstLoad;
    public java.lang.Object statsData;
    public java.lang.Object statsType;
}
