// Stand-in for the ad mediation SDK's BidEngine: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding;

public class BidEngine {
    public static class Callback {
        public void onResult(com.bytedance.msdk.core.bidding.BidResult p0) {}
    }
}
