// Stand-in for the mediation SDK's view of one ad network request in a waterfall: whether it bids and its network's name.
package com.bytedance.msdk.mediation.request;

public interface AdRequestItem {
    boolean isBiddingAd();

    String getSourceName();
}
