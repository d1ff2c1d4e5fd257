// Stand-in for the mediation SDK's bid info of an ad network's slot: its bid and floor prices.
package com.bytedance.msdk.adapter2;

public interface BidInfo {
    double getBidPrice();

    double getFloorPrice();
}
