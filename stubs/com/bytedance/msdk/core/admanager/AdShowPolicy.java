// Stand-in for the mediation SDK's full-screen show policy: no server list names the ad activities to switch in, and
// no show limit is set.
package com.bytedance.msdk.core.admanager;

public class AdShowPolicy {
    public static boolean isAdActivity(String activityName) {
        return false;
    }

    public static boolean isLimited(String slotId, int showCount, int bidLevel) {
        return false;
    }
}
