// Stand-in for the mediation SDK's holder of a rewarded ad for its manager.
package com.bytedance.sdk.gromore.mediation.ad.bridge.reward;

import com.bytedance.msdk.core.auction.AuctionAd;

public class AdWrapper {
    public final AuctionAd ad;

    public AdWrapper(AuctionAd ad) {
        this.ad = ad;
    }
}
