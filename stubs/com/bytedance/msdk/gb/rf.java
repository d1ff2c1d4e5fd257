// Stand-in for the mediation SDK's check whether a network's ads are loaded from the cache, and the cache's tag: no mediation config turns the cache on here, so none is.
package com.bytedance.msdk.gb;

public class rf {
    public static boolean d(com.bytedance.msdk.core.adinfo.tc adnConfig) {
        return false;
    }

    public static String hc() {
        return "";
    }
}
