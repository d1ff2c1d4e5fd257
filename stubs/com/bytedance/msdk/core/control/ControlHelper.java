// Stand-in for the mediation SDK's show-control keys: a key made of a name, slot and sub-platform; no key is switched on.
package com.bytedance.msdk.core.control;

import java.util.Locale;

public class ControlHelper {
    public static String formatWithName(String name, String slot, String subPlatform) {
        return name + "_" + slot + "_" + subPlatform;
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.US) + text.substring(1);
    }

    public static boolean enable(String key) {
        return false;
    }
}
