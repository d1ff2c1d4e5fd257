// Stand-in for the mediation SDK's checks of an ad network adapter against the SDK: no adapter is bundled, so none passes.
package com.bytedance.msdk.an;

public class d_2 {
    public static boolean d(String adnName, String version) {
        return false;
    }

    public static boolean hc(String adnName, String version) {
        return false;
    }
}
