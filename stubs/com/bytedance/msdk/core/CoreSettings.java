// Stand-in for the mediation SDK's core state: the SDK is not active here and nothing limits it.
package com.bytedance.msdk.core;

public class CoreSettings {
    private static final CoreSettings CURRENT = new CoreSettings();

    public static CoreSettings current() {
        return CURRENT;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isLimited() {
        return false;
    }
}
