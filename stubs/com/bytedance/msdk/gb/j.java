// Stand-in for the mediation SDK's list helper: whether a list is missing or empty.
package com.bytedance.msdk.gb;

import java.util.Collection;

public class j {
    public static boolean d(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean hc(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
