// Stand-in for the mediation SDK's init info: no SDK build is bundled, so its raw version is 0 and it has no mediation version.
package com.bytedance.sdk.gromore.init;

public class SdkInit {
    public static String getRawSdkInfo() {
        return "0";
    }

    public static int getInitValue() {
        return 0;
    }

    public static String getGromoreVersion() {
        return "";
    }
}
