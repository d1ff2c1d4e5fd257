// Stand-in for the mediation SDK's mediation info of a loaded ad: it keeps the ad's manager.
package com.bytedance.sdk.gromore.data.loader;

public class MediationInfo {
    public final com.bytedance.msdk.auction.uo ad;

    public MediationInfo(com.bytedance.msdk.auction.uo ad) {
        this.ad = ad;
    }
}
