// Stand-in for the mediation SDK's holder of the app's user ids: none is set here.
package com.bytedance.msdk.gb.c;

public class c {
    public static String d() {
        return null;
    }

    public static String hc() {
        return null;
    }

    public static String b() {
        return null;
    }
}
