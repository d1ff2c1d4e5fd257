// Stand-in for the mediation SDK's integer cache: one Integer object per value, so a handler message that carries a
// level can be found again by that object.
package com.bytedance.msdk.common;

import java.util.concurrent.ConcurrentHashMap;

public class IntegerCache {
    private static final ConcurrentHashMap<Integer, Integer> VALUES = new ConcurrentHashMap<>();

    public static Integer valueOf(int value) {
        Integer boxed = value;
        Integer cached = VALUES.putIfAbsent(boxed, boxed);
        return cached == null ? boxed : cached;
    }
}
