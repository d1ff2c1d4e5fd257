// Stand-in for the mediation SDK's names of the ad networks: no network is built in, so a network's SDK version is unknown ("").
package com.bytedance.msdk.hc;

public class d {
    public static String hc(String adnName) {
        return "";
    }

    // A network's label in a log line, from its loader's type and index: no network is built in, so it is unknown ("").
    public static String d(int adType, int loadIndex, com.bytedance.msdk.core.adinfo.tc adnConfig) {
        return "";
    }
}
