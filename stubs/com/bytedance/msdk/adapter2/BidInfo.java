// Stand-in for the ad mediation SDK's BidInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adapter2;

public class BidInfo {
    public double getBidPrice() { return 0; }
    public double getFloorPrice() { return 0; }
}
