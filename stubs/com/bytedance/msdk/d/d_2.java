// Stand-in for the mediation SDK's error helper: the detail of a network's load error, the error line that is recorded for it, and whether the end of a load waits after a timed-out network (no setting turns that on here).
package com.bytedance.msdk.d;

public class d_2 {
    public static String d(String adnName, String message) {
        return message;
    }

    public static String d(String adnName, String code, String detail) {
        return code + ":" + detail;
    }

    public static boolean d() {
        return false;
    }
}
