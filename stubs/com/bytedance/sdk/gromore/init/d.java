// Stand-in for the mediation SDK's info on the bundled ad SDK: no ad SDK build is bundled, so its version name is empty and its version code 0.
package com.bytedance.sdk.gromore.init;

public class d {
    public static String b() {
        return "";
    }

    public static int d() {
        return 0;
    }
}
