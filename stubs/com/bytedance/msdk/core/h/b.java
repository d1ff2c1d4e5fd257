// Stand-in for the mediation SDK's check whether an ad network of a waterfall loads through the mediation plug-in: no network is built in, so none does.
package com.bytedance.msdk.core.h;

public class b {
    public static boolean d(com.bytedance.msdk.core.adinfo.tc adnConfig) {
        return false;
    }
}
