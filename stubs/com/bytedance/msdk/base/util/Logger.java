// Stand-in for the mediation SDK's logger under this package: the SDK's logger com.bytedance.msdk.util.Logger2.
package com.bytedance.msdk.base.util;

import com.bytedance.msdk.util.Logger2;

public class Logger {
    public static void logInfo(String tag, String message) {
        Logger2.logInfo(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Logger2.logWarn(tag, message);
    }
}
