// Stand-in for the ad mediation SDK's BidEngineProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding;

public class BidEngineProvider {
    public static com.bytedance.msdk.core.bidding.BidEngine get() { return null; }
}
