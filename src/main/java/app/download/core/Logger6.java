package app.download.core;

import android.util.Log;

public class Logger6 {
    public static TaskMarker logger = new OnceLogger();

    public static void debug(String str) {
        if (((OnceLogger) logger) == null) {
            throw null;
        }
        if (DebugConfig.enabled) {
            Log.d(StringHelper.getString(""), str, null);
        }
    }

    public static void info(String str) {
        ((OnceLogger) logger).logWarningOnce(str, null);
    }

    public static void error(String str, Throwable th) {
        ((OnceLogger) logger).logWarningOnce(str, th);
    }
}
