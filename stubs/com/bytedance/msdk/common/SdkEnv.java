// Stand-in for the mediation SDK's build environment: no SDK build is bundled, so its version is empty.
package com.bytedance.msdk.common;

public class SdkEnv {
    public static String getVersion() {
        return "";
    }
}
