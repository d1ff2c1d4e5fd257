// Stand-in for the mediation SDK's info on the bundled ad SDK: no ad SDK build is bundled, so its version name is empty and its version code 0.
package com.bytedance.sdk.gromore.init;

public class d {
    public static String b() {
        return "";
    }

    public static int d() {
        return 0;
    }

    public static void d(int type) {
    }

    public static String c() {
        return "";
    }

    public static boolean u() {
        return false;
    }
}
