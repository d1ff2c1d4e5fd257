// Stand-in for the ad mediation SDK's BidResult: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding2;

public class BidResult {
    public java.lang.Object adList;
    public java.lang.Object avgPrice;
    public java.lang.Object bidCount;
    public java.lang.Object elapsedTime;
    public java.lang.Object error;
    public java.lang.Object extras;
    public java.lang.Object fallbackAds;
    public java.lang.Object itemCount;
    public java.lang.Object maxPrice;
    public java.lang.Object message;
    public java.lang.Object minPrice;
    public java.lang.Object resultCode;
    public java.lang.Object retryFlag;
    public java.lang.Object sortFlag;
}
