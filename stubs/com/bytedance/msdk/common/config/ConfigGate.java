// Stand-in for the mediation SDK's request gate: no request is blocked unless something blocks it.
package com.bytedance.msdk.common.config;

public class ConfigGate {
    private static volatile boolean blocked;

    public static boolean isBlocked() {
        return blocked;
    }

    public static void setBlocked(boolean value) {
        blocked = value;
    }
}
