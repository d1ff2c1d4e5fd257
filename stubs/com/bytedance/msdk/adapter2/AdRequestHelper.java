// Stand-in for the mediation SDK's version check of the host ad SDK: no host SDK version is known here, so none is newer.
package com.bytedance.msdk.adapter2;

public class AdRequestHelper {
    public static boolean isVersionNewer(String version) {
        return false;
    }
}
