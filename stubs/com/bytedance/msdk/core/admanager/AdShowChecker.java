// Stand-in for the mediation SDK's check whether an ad's price and kind bar it from being shown: no server rule bars any.
package com.bytedance.msdk.core.admanager;

public class AdShowChecker {
    public static boolean isBlocked(double ecpm, int biddingType, int subType) {
        return false;
    }
}
