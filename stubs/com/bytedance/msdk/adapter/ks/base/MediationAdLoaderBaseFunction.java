// Stand-in for the ad mediation adapter's ad loader base: no ad network is configured, so it bids neither way.
package com.bytedance.msdk.adapter.ks.base;

public class MediationAdLoaderBaseFunction {

    public boolean isClientBidding() {
        return false;
    }

    /** The bidding type of the ad source; -1: none. */
    public int getBiddingType() {
        return -1;
    }
}
