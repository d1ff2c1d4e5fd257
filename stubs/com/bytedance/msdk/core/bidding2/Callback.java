// Stand-in for the ad mediation SDK's Callback: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding2;

public class Callback {
    public java.lang.Object onResult(com.bytedance.msdk.core.bidding2.BidResult p0) { return null; }
    public void onResult(java.lang.Object p0) {}
}
