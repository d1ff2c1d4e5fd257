// Stand-in for the mediation SDK's global settings: keeps the extra type list that the app sets; no other setting or init config is handed in.
package com.bytedance.msdk.api.common;

import java.util.HashMap;
import java.util.Map;

public class tc {
    private static String extraTypes;

    public static void hc(String value) {
        extraTypes = value;
    }

    public static String h() {
        return extraTypes;
    }

    public static boolean tt() {
        return false;
    }

    public static String b(String key) {
        return null;
    }

    public static int an() {
        return 0;
    }

    public static Map<String, String> gb() {
        return new HashMap<>();
    }

    public static void d(com.bytedance.sdk.openadsdk.w.b.b.c config) {
    }
}
